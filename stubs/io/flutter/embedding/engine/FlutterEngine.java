// Stand-in for the Flutter embedding (not served here, not rebuilt): no Dart VM and no view.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<PluginRegistry.RequestPermissionsResultListener> permissionListeners =
            new ArrayList<>();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** The plugin side listens here for the permission results that the activity hands on. */
    public void addRequestPermissionsResultListener(
            PluginRegistry.RequestPermissionsResultListener listener) {
        permissionListeners.add(listener);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (PluginRegistry.RequestPermissionsResultListener listener : permissionListeners) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
