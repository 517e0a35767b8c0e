// Stand-in for the Flutter embedding (not served here, not rebuilt): no codec and no Dart VM.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the handler registered for each channel name; the Dart side is played by whoever looks it
 * up here.
 */
public class BinaryMessenger {
    private final Map<String, Object> handlers = new HashMap<>();

    void setHandler(String channel, Object handler) {
        handlers.put(channel, handler);
    }

    public Object getHandler(String channel) {
        return handlers.get(channel);
    }
}
