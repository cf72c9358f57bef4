// Replacement of dhh RxLifecycle2: follows every activity's lifecycle through the application's
// activity callbacks and hands out transformers that end a stream on the bound event.
package com.dhh.rxlifecycle2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Registers activity callbacks once per application and keeps one Manager per activity in a weak
 * map, made on first use; past events are not replayed, so a bound stream waits for the next
 * matching event, and the last event seen picks where bindToLifecycle ends.
 */
public final class RxLifecycle {
    private static final Map<Activity, Manager> MANAGERS = new WeakHashMap<>();
    private static final Set<Application> INJECTED = Collections.newSetFromMap(new WeakHashMap<Application, Boolean>());

    private RxLifecycle() {
    }

    public static void injectRxLifecycle(Application application) {
        if (!INJECTED.add(application)) return;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                manager(activity).emit(ActivityEvent.CREATE);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                manager(activity).emit(ActivityEvent.START);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                manager(activity).emit(ActivityEvent.RESUME);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                manager(activity).emit(ActivityEvent.PAUSE);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                manager(activity).emit(ActivityEvent.STOP);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                manager(activity).emit(ActivityEvent.DESTROY);
            }
        });
    }

    public static LifecycleManager with(Activity activity) {
        injectRxLifecycle(activity.getApplication());
        return manager(activity);
    }

    public static LifecycleManager with(Context context) {
        Context c = context;
        while (!(c instanceof Activity)) {
            if (!(c instanceof ContextWrapper)) {
                throw new IllegalArgumentException("RxLifecycle needs an Activity context: " + context);
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return with((Activity) c);
    }

    private static synchronized Manager manager(Activity activity) {
        Manager m = MANAGERS.get(activity);
        if (m == null) {
            m = new Manager();
            MANAGERS.put(activity, m);
        }
        return m;
    }

    private static final class Manager implements LifecycleManager {
        private final PublishSubject<ActivityEvent> events = PublishSubject.create();
        private volatile ActivityEvent last;

        void emit(ActivityEvent event) {
            last = event;
            events.onNext(event);
        }

        @Override
        public <T> LifecycleTransformer<T> bindToLifecycle() {
            // Before any event is seen, now is null and the stream runs until DESTROY.
            ActivityEvent now = last;
            ActivityEvent end;
            if (now == ActivityEvent.START) end = ActivityEvent.STOP;
            else if (now == ActivityEvent.RESUME) end = ActivityEvent.PAUSE;
            else if (now == ActivityEvent.PAUSE) end = ActivityEvent.STOP;
            else end = ActivityEvent.DESTROY;
            return bindUntilEvent(end);
        }

        @Override
        public <T> LifecycleTransformer<T> bindOnDestroy() {
            return bindUntilEvent(ActivityEvent.DESTROY);
        }

        @Override
        public <T> LifecycleTransformer<T> bindUntilEvent(final ActivityEvent event) {
            // After destroy no event comes any more: the stream ends at once.
            Observable<ActivityEvent> stop = Observable.defer(() -> last == ActivityEvent.DESTROY
                    ? Observable.just(ActivityEvent.DESTROY)
                    : events.filter(e -> e == event).take(1));
            return new LifecycleTransformer<>(stop);
        }
    }
}
