// Stand-in for the Flutter engine (embedding v1): the messenger between the page and the platform.
// There is no Dart here, so messages are objects (a MethodCall, or an event), not codec bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** A message from the page, delivered to the handler set for the channel as the engine would; the
     * reply gets null when no handler is set. */
    void send(String channel, Object message, BinaryReply callback);

    /** A message from the platform to the page (MethodChannel.invokeMethod, EventSink.success). */
    void push(String channel, Object message);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
