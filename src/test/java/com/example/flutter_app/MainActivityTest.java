/*
 * Checks the Android side of the app under Robolectric: the manifest themes, the two channel
 * handlers, the keyboard-height stream, the captcha verify method and how permission results are
 * handed on. Before each test, start() builds a fresh activity and fetches its engine's binary
 * messenger. Tests then look up handlers by channel name and call them directly, using a recording
 * sink or the Answer result. Every assertion reads recorded values right after the call, so the
 * tests rely on handlers answering before they return.
 */
package com.example.flutter_app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Plays the Dart side against the channels that MainActivity registers on its engine. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "420dpi")
public class MainActivityTest {
    /**
     * Rebuilt by start() before every test, so no activity or handler state carries from one test
     * to the next.
     */
    private MainActivity activity;
    private BinaryMessenger messenger;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The messenger keeps one handler per channel name; tests fetch handlers here and call
        // them in place of Dart.
        messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    @Test
    public void startsFromTheManifestWithBothChannels() throws Exception {
        // GET_META_DATA is needed for info.metaData to be filled; without it the NormalTheme
        // lookup below would hit a null bundle.
        ActivityInfo info = activity.getPackageManager()
                .getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        assertEquals(R.style.LaunchTheme, info.getThemeResource());
        assertEquals(R.style.NormalTheme, info.metaData.getInt("io.flutter.embedding.android.NormalTheme"));
        // instanceof is false for null, so these checks also fail when a channel was never
        // registered.
        assertTrue(messenger.getHandler("im/keyboard_height") instanceof EventChannel.StreamHandler);
        assertTrue(messenger.getHandler("com.ichat/geetest") instanceof MethodChannel.MethodCallHandler);
    }

    @Test
    public void keyboardHeightIsSentInLogicalPixelsUntilCancel() {
        EventChannel.StreamHandler handler = (EventChannel.StreamHandler) messenger.getHandler("im/keyboard_height");
        List<Object> heights = new ArrayList<>();
        // heights::add is the event sink, so each value the handler sends is appended in order.
        handler.onListen(null, heights::add);
        imeFrame(840);
        handler.onCancel(null);
        // Sent after onCancel, so this frame must not reach the sink.
        imeFrame(600);
        // At 420 dpi the density is 2.625, so 840 px becomes 840 / 2.625 = 320.0 logical pixels,
        // and the list must hold exactly that one value.
        assertEquals(List.of(320.0), heights);
    }

    private void imeFrame(int px) {
        // Dispatches one progress step of an IME insets animation with the keyboard px tall at the
        // bottom; 250 is the animation's duration in milliseconds.
        activity.getWindow().getDecorView().dispatchWindowInsetsAnimationProgress(
                new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, px)).build(),
                List.of(new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 250)));
    }

    @Test
    public void verifyAnswersTheFourFields() {
        // The id is 32 hexadecimal characters in mixed case, which the captcha client accepts.
        Answer answer = call("verify", Map.of("captchaId", "0123456789abcdef0123456789ABCDEF"));
        Map<?, ?> data = (Map<?, ?>) answer.value;
        // A missing field is a null cast to String and fails here with a NullPointerException, not
        // with an assertion message.
        for (String field : new String[] {"lot_number", "captcha_output", "pass_token", "gen_time"}) {
            assertFalse(field, ((String) data.get(field)).isEmpty());
        }
    }

    @Test
    public void verifyErrors() {
        // With no captchaId the code is INVALID_ARGS, an id that is not 32 hex characters comes
        // back as CAPTCHA_FAILED, and an unknown method name gets notImplemented.
        assertEquals("INVALID_ARGS", call("verify", Map.of()).value);
        assertEquals("CAPTCHA_FAILED", call("verify", Map.of("captchaId", "not-an-id")).value);
        assertEquals("notImplemented", call("other", Map.of()).value);
    }

    @Test
    public void permissionResultsForCodeOneWithEmptyArraysAreDenied() {
        List<Object[]> seen = new ArrayList<>();
        // The lambda returns the boolean from List.add, which gives the listener its required
        // return value.
        activity.getFlutterEngine().addRequestPermissionsResultListener((code, permissions, results) ->
                seen.add(new Object[] {code, permissions, results}));
        // Code 1 with empty arrays must reach listeners as one empty permission name marked
        // denied, while code 2 must pass through the very same array objects, which the identity
        // check below asserts.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        String[] permissions = {"android.permission.CAMERA"};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(2, permissions, granted);
        assertArrayEquals(new String[] {""}, (String[]) seen.get(0)[1]);
        assertArrayEquals(new int[] {PackageManager.PERMISSION_DENIED}, (int[]) seen.get(0)[2]);
        assertEquals(2, seen.get(1)[0]);
        assertTrue(seen.get(1)[1] == permissions && seen.get(1)[2] == granted);
    }

    /**
     * Calls the handler and returns the Answer at once, so it holds whatever the handler answered
     * before returning.
     */
    private Answer call(String method, Map<String, ?> arguments) {
        Answer answer = new Answer();
        ((MethodChannel.MethodCallHandler) messenger.getHandler("com.ichat/geetest"))
                .onMethodCall(new MethodCall(method, arguments), answer);
        return answer;
    }

    /** What the Dart side got back: the success value, the error code, or "notImplemented". */
    static class Answer implements MethodChannel.Result {
        /**
         * Set by whichever callback ran last; it stays null if the handler never answered.
         */
        Object value;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            value = errorCode;
        }

        @Override
        public void notImplemented() {
            value = "notImplemented";
        }
    }
}
