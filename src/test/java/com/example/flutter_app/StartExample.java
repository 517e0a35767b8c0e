/*
 * Starts the app once under Robolectric and prints what the Dart side would receive on each
 * channel, taking its inputs from system properties. It sets the screen density, starts
 * MainActivity, listens on the keyboard-height stream and sends one IME frame. It then calls
 * verify with the given captcha id and hands on an empty permission result for code 1. Nothing is
 * asserted; the printed lines are the result.
 */
package com.example.flutter_app;

import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric and plays the Dart side once (see README):
 * -Dheight=PX -Ddensity=D -DcaptchaId=ID.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        float density = Float.parseFloat(System.getProperty("density", "2.625"));
        // With the default, 2.625 × 160 = 420 gives +420dpi; the leading + adds the qualifier to
        // the current configuration instead of replacing it.
        RuntimeEnvironment.setQualifiers("+" + Math.round(density * 160) + "dpi");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        System.out.println("started " + activity.getComponentName().flattenToShortString());

        // With the defaults, 840 px at density 2.625 prints 320.0.
        int height = Integer.parseInt(System.getProperty("height", "840"));
        ((EventChannel.StreamHandler) messenger.getHandler("im/keyboard_height"))
                .onListen(null, event -> System.out.println("im/keyboard_height: " + event));
        activity.getWindow().getDecorView().dispatchWindowInsetsAnimationProgress(
                new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, height)).build(),
                List.of(new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 250)));

        Map<String, Object> arguments = new HashMap<>();
        // Without -DcaptchaId the value is null, and MethodCall.argument returns null just as it
        // does for a missing key, so the handler sees no id.
        arguments.put("captchaId", System.getProperty("captchaId"));
        ((MethodChannel.MethodCallHandler) messenger.getHandler("com.ichat/geetest")).onMethodCall(
                new MethodCall("verify", arguments), new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        System.out.println("com.ichat/geetest verify: " + result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        System.out.println("com.ichat/geetest verify: " + errorCode + " " + errorMessage);
                    }

                    @Override
                    public void notImplemented() {
                        System.out.println("com.ichat/geetest verify: notImplemented");
                    }
                });

        // Registered after the verify call, so this listener sees only the permission result
        // handed on below.
        activity.getFlutterEngine().addRequestPermissionsResultListener((code, permissions, results) -> {
            System.out.println("permissions " + code + ": " + permissions.length + " entries, results "
                    + Arrays.toString(results) + " (denied is " + PackageManager.PERMISSION_DENIED + ")");
            // The engine calls every listener in turn and ignores this value.
            return true;
        });
        // Code 1 with empty arrays; the printed line shows the number of entries and the results
        // the listener received.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
    }
}
