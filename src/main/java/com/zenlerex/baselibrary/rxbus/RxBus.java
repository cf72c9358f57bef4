/*
 * Pushes every posted object through one shared PublishProcessor; toFlowableUI filters it by class
 * and moves delivery to the main thread. register finds an object's annotated public two-parameter
 * methods, subscribes once to EnumEvent and calls those methods by reflection for each matching
 * event. The registered map ties each object to its subscription, so unregister can dispose it and
 * a second register of the same object adds nothing.
 */
package com.zenlerex.baselibrary.rxbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Event bus: posts from any thread reach the current subscribers (no replay). toFlowableUI
 * delivers one type on the main thread; a registered object gets each EnumEvent in its
 * {@link RxSubscribeEnum} methods, on the main thread.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    /**
     * toSerialized lets post be called from several threads at once; a publish processor keeps
     * nothing, so events posted before a subscription are lost.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();
    private final Map<Object, Disposable> registered = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> toFlowableUI(Class<T> type) {
        // A publish processor cannot slow its source, so the buffer keeps events that the main
        // thread has not taken yet instead of signalling a backpressure error.
        return bus.ofType(type).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread());
    }

    public void register(Object subscriber) {
        final List<Method> handlers = new ArrayList<>();
        // getMethods lists public methods only, inherited ones included, so non-public annotated
        // methods are never found.
        for (Method m : subscriber.getClass().getMethods()) {
            if (m.isAnnotationPresent(RxSubscribeEnum.class) && m.getParameterTypes().length == 2) {
                handlers.add(m);
            }
        }
        // Objects without handlers get no subscription.
        if (handlers.isEmpty() || registered.containsKey(subscriber)) return;
        registered.put(subscriber, toFlowableUI(RxEvent.EnumEvent.class).subscribe(event -> {
            for (Method m : handlers) {
                Class<?>[] params = m.getParameterTypes();
                // Example: for a handler taking an enum E and a String, an event of E with "a" or
                // with null data is delivered, but one carrying an Integer or another enum's
                // constant is not.
                if (params[0].isInstance(event.getType())
                        && (event.getData() == null || params[1].isInstance(event.getData()))) {
                    try {
                        m.invoke(subscriber, event.getType(), event.getData());
                    } catch (InvocationTargetException e) {
                        // The wrapped exception ends this subscription, so later events no longer
                        // reach the object.
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }));
    }

    public void unregister(Object subscriber) {
        Disposable d = registered.remove(subscriber);
        // Does nothing for an object that was never registered or was already unregistered.
        if (d != null) d.dispose();
    }
}
