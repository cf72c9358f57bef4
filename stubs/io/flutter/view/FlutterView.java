// Stand-in for the Flutter engine (embedding v1): there is no Dart renderer here. FlutterView is a
// FrameLayout that is also the BinaryMessenger: a message from the page is delivered by send() to the
// handler of its channel, as the engine would; what the platform sends to the page (invokeMethod,
// events, route changes) is kept in order and read with getPushes(channel). The first layout counts
// as the first frame.
package io.flutter.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.PluginRegistry;

public class FlutterView extends FrameLayout implements BinaryMessenger {
    private static final String NAVIGATION = "flutter/navigation";

    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final List<Object[]> pushes = new ArrayList<>();
    private final List<FirstFrameListener> firstFrameListeners = new ArrayList<>();
    private boolean firstFrameDone;

    public FlutterView(Context context) {
        super(context);
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) callback.reply(null);
            return;
        }
        handler.onMessage(message, callback != null ? callback : new BinaryReply() {
            @Override
            public void reply(Object reply) {
            }
        });
    }

    @Override
    public void push(String channel, Object message) {
        pushes.add(new Object[]{channel, message});
    }

    /** What the platform sent to the page on this channel, oldest first. */
    public List<Object> getPushes(String channel) {
        List<Object> list = new ArrayList<>();
        for (Object[] p : pushes) {
            if (p[0].equals(channel)) list.add(p[1]);
        }
        return list;
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    public void setInitialRoute(String route) {
        push(NAVIGATION, new MethodCall("setInitialRoute", route));
    }

    public void popRoute() {
        push(NAVIGATION, new MethodCall("popRoute", null));
    }

    public void enableTransparentBackground() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void addFirstFrameListener(FirstFrameListener listener) {
        firstFrameListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!firstFrameDone) {
            firstFrameDone = true;
            for (FirstFrameListener l : new ArrayList<>(firstFrameListeners)) {
                l.onFirstFrame();
            }
        }
    }

    public PluginRegistry getPluginRegistry() {
        return new PluginRegistry() {
            @Override
            public Registrar registrarFor(String pluginKey) {
                return new Registrar() {
                    @Override
                    public Activity activity() {
                        return (Activity) getContext();
                    }

                    @Override
                    public BinaryMessenger messenger() {
                        return FlutterView.this;
                    }
                };
            }
        };
    }

    /** Detaches every channel handler; the view answers no more calls. */
    public void destroy() {
        handlers.clear();
    }

    public interface FirstFrameListener {
        void onFirstFrame();
    }
}
