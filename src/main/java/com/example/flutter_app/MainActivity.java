/*
 * Sets up two channels on the Flutter engine. The first streams the on-screen keyboard's height in
 * dp, frame by frame, while the keyboard animates. The second forwards captcha calls to a new
 * HSGeetestManager each time. eventSink is shared between the stream handler, which sets and
 * clears it, and the insets callback, which reads it. geetestManager holds only the latest
 * manager: it is destroyed when the next call replaces it or when the activity is destroyed.
 * Permission results for request code 1 that arrive empty are filled with denials before they
 * reach FlutterActivity.
 */
package com.example.flutter_app;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * 主Activity（Java版本）
 * 主要用于初始化Flutter应用
 */
public class MainActivity extends FlutterActivity {
    // EventChannel 用于监听键盘高度变化
    private static final String KB_CHANNEL = "im/keyboard_height";
    // EventSink 用于发送键盘高度变化事件
    private EventChannel.EventSink eventSink;
    // The captcha manager of the last geetest call, destroyed when replaced or with the activity
    private HSGeetestManager geetestManager;

    /**
     * 配置FlutterEngine
     */
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Keeps FlutterActivity's default engine setup before the custom channels are registered
        // on the same messenger.
        super.configureFlutterEngine(flutterEngine);
        // ========== 监听键盘高度变化 ==========
        EventChannel keyboardEventChannel = new EventChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                KB_CHANNEL
        );
        // 设置键盘高度变化监听器
        keyboardEventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                eventSink = events;
                // The insets callback is installed when Dart subscribes. Setting it again on a
                // later subscription replaces the earlier callback on the view instead of adding a
                // second one.
                setupKeyboardAnimationCallback();
            }

            @Override
            public void onCancel(Object arguments) {
                // The callback stays installed. With a null sink, onProgress just stops emitting
                // heights.
                eventSink = null;
            }
        });
        // ========== 极验 Geetest Method Channel ==========
        MethodChannel geetestChannel = new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                "com.ichat/geetest"
        );
        // Runs for each call on "com.ichat/geetest".
        geetestChannel.setMethodCallHandler((call, result) -> {
            // A fresh manager and captcha client are created for each incoming call; the previous
            // one is destroyed first.
            if (geetestManager != null) geetestManager.destroy();
            // The activity is passed so the manager can post its replies to the UI thread.
            geetestManager = new HSGeetestManager(MainActivity.this);
            geetestManager.handle(call, result);
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the last captcha client before the activity itself is torn down.
        if (geetestManager != null) geetestManager.destroy();
        super.onDestroy();
    }

    /**
     * 设置键盘动画回调
     */
    private void setupKeyboardAnimationCallback() {
        View rootView = getWindow().getDecorView();

        // 获取屏幕密度，用于将像素转换为逻辑像素（dp）
        final float density = getResources().getDisplayMetrics().density;

        // DISPATCH_MODE_STOP keeps the animation from being dispatched further down to the decor
        // view's children.
        ViewCompat.setWindowInsetsAnimationCallback(
                rootView,
                new WindowInsetsAnimationCompat.Callback(
                        WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
                ) {
                    @Override
                    public WindowInsetsCompat onProgress(
                            WindowInsetsCompat insets,
                            List<WindowInsetsAnimationCompat> anims
                    ) {
                        // This is the keyboard's bottom inset in pixels; it is 0 while the
                        // keyboard is hidden.
                        int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                        // 将像素转换为逻辑像素（dp），除以密度值
                        double kbHeightDp = imeBottom / density;
                        // Sent on every animation frame, converted from pixels to dp. For example,
                        // 840 px at density 2.625 gives 320.0.
                        if (eventSink != null) eventSink.success(kbHeightDp);
                        // The insets are returned unchanged, so the views' own layout is not
                        // affected.
                        return insets;
                    }
                }
        );
    }

    /**
     * 请求码为 1 且权限或授权结果为空时，补全为拒绝结果后再交给父类处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is patched; other codes pass straight through.
        if (requestCode == 1) {
            // 检查 grantResults 是否为 null 或 permissions 是否为 null/空
            if (grantResults == null || grantResults.length == 0 || permissions == null || permissions.length == 0) {
                // 如果权限数组为 null 或空，创建默认的权限数组
                if (permissions == null || permissions.length == 0) {
                    // A null or empty permissions array is replaced by one empty entry, so the
                    // result array has at least one slot. For example, null with no results
                    // becomes [""] with [DENIED].
                    permissions = new String[] { "" };
                }
                // 创建默认的授权结果数组
                int[] newGrantResults = new int[permissions.length];
                for (int i = 0; i < newGrantResults.length; i++) {
                    // Every slot is marked denied, so an empty result is never read as a grant.
                    newGrantResults[i] = PackageManager.PERMISSION_DENIED;
                }
                super.onRequestPermissionsResult(requestCode, permissions, newGrantResults);
                // The return stops the unpatched arrays from being passed to super a second time.
                return;
            }
        }
        // 其他情况正常处理
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
