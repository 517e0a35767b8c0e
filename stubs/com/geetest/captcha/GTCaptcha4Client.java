// Stand-in for the GeeTest v4 captcha SDK (not served here; the real one shows a puzzle and asks
// GeeTest's servers). It shows nothing: a well-formed captcha id (32 hexadecimal characters) passes
// with values made for this attempt, any other id is refused.
package com.geetest.captcha;

import android.content.Context;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GTCaptcha4Client {
    private String captchaId;
    private OnSuccessListener onSuccessListener;
    private OnFailureListener onFailureListener;

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        onSuccessListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        onFailureListener = listener;
        return this;
    }

    public void verifyWithCaptcha() {
        if (captchaId == null || !captchaId.matches("[0-9a-fA-F]{32}")) {
            if (onFailureListener != null) onFailureListener.onFailure("captcha id refused: " + captchaId);
            return;
        }
        try {
            JSONObject json = new JSONObject()
                    .put("lot_number", random())
                    .put("captcha_output", random() + random())
                    .put("pass_token", random() + random())
                    .put("gen_time", String.valueOf(System.currentTimeMillis() / 1000));
            if (onSuccessListener != null) onSuccessListener.onSuccess(true, json.toString());
        } catch (JSONException e) {
            if (onFailureListener != null) onFailureListener.onFailure(e.getMessage());
        }
    }

    /** Releases the listeners; a destroyed client answers no more. */
    public void destroy() {
        onSuccessListener = null;
        onFailureListener = null;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public interface OnSuccessListener {
        void onSuccess(boolean isSuccess, String result);
    }

    public interface OnFailureListener {
        void onFailure(String errorMessage);
    }
}
