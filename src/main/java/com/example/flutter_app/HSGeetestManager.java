/*
 * Handles the Flutter "verify" call by running a Geetest v4 captcha and returning its four result
 * fields as a string map, or an error code. The constructor gets one captcha client for the
 * activity. handle checks the method and its argument and then calls startVerify. startVerify
 * registers the success and failure listeners and then starts the captcha. Every reply is posted
 * to the activity's UI thread. destroy releases the client once the caller is done with this
 * manager.
 */
package com.example.flutter_app;

import android.app.Activity;

import com.geetest.captcha.GTCaptcha4Client;
import com.geetest.captcha.GTCaptcha4Config;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 极验 v4 图形验证管理类
 * 使用 Flutter MethodChannel 调用原生接口
 */
public class HSGeetestManager {

    private final Activity activity;
    /**
     * Obtained once in the constructor and reused by startVerify; destroy releases it.
     */
    private GTCaptcha4Client client;

    public HSGeetestManager(Activity activity) {
        this.activity = activity;
        this.client = GTCaptcha4Client.getClient(activity);
    }

    /**
     * Flutter 调用入口
     */
    public void handle(MethodCall call, MethodChannel.Result result) {
        // Only "verify" is served; any other method name gets notImplemented so the Dart side can
        // tell it apart from a failed captcha.
        if (!"verify".equals(call.method)) {
            result.notImplemented();
            return;
        }

        // A missing argument reads as null and is answered with INVALID_ARGS before any captcha UI
        // is shown.
        String captchaId = call.argument("captchaId");
        if (captchaId == null) {
            result.error("INVALID_ARGS", "captchaId is null", null);
            return;
        }

        startVerify(captchaId, result);
    }

    /**
     * 启动极验校验
     */
    private void startVerify(
            String captchaId,
            MethodChannel.Result result
    ) {

        GTCaptcha4Config config =
                new GTCaptcha4Config.Builder()
                        .setTimeOut(10000)
                        .build();

        // Both listeners are attached before verifyWithCaptcha, which starts the flow.
        client.init(captchaId, config)
                .addOnSuccessListener((isSuccess, jsonRes) -> {

                    if (!isSuccess) {
                        return;
                    }

                    try {
                        // getString throws if any of the four keys is missing or the text is not
                        // JSON, so a partial result becomes a PARSE_ERROR instead of a map with
                        // gaps.
                        JSONObject json = new JSONObject(jsonRes);

                        Map<String, String> data = new HashMap<>();
                        data.put("lot_number", json.getString("lot_number"));
                        data.put("captcha_output", json.getString("captcha_output"));
                        data.put("pass_token", json.getString("pass_token"));
                        data.put("gen_time", json.getString("gen_time"));

                        // MethodChannel results must be delivered on the platform's main thread,
                        // so the reply is posted there whatever thread the SDK calls back on.
                        activity.runOnUiThread(() ->
                                result.success(data)
                        );

                    } catch (Exception e) {
                        // The raw SDK response is appended to the message so the failing payload
                        // can be seen on the Dart side.
                        activity.runOnUiThread(() ->
                                result.error(
                                        "PARSE_ERROR",
                                        e.getMessage() + " raw=" + jsonRes,
                                        null
                                )
                        );
                    }
                })
                .addOnFailureListener(errorMessage -> {
                    // SDK 错误
                    activity.runOnUiThread(() ->
                            result.error(
                                    "CAPTCHA_FAILED",
                                    errorMessage,
                                    null
                            )
                    );
                })
                .verifyWithCaptcha();
    }

    public void destroy() {
        if (client != null) {
            client.destroy();
        }
    }
}
