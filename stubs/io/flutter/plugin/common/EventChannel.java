// Stand-in for the Flutter engine (embedding v1): a named event stream on a BinaryMessenger.
// The page sends MethodCall("listen", args) or MethodCall("cancel", args); events go to the page by push.
package io.flutter.plugin.common;

import java.util.Collections;

/**
 * Routes listen and cancel calls to the StreamHandler and pushes events to the page; unlike
 * Flutter's, the sink lacks error and endOfStream, and a repeat listen cancels nothing.
 */
public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, BinaryMessenger.BinaryReply reply) {
                MethodCall call = (MethodCall) message;
                if ("listen".equals(call.method)) {
                    handler.onListen(call.arguments, new EventSink() {
                        @Override
                        public void success(Object event) {
                            messenger.push(name, event);
                        }
                    });
                } else if ("cancel".equals(call.method)) {
                    handler.onCancel(call.arguments);
                } else {
                    reply.reply(null);
                    return;
                }
                reply.reply(Collections.singletonList(null));
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
