// Stand-in for the Flutter engine (embedding v1): creates the FlutterView for a route and ties it
// to the given lifecycle (destroyed with it).
package io.flutter.facade;

import android.app.Activity;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import io.flutter.view.FlutterView;

public final class Flutter {
    private Flutter() {
    }

    public static FlutterView createView(Activity activity, Lifecycle lifecycle, String initialRoute) {
        final FlutterView view = new FlutterView(activity);
        if (initialRoute != null) view.setInitialRoute(initialRoute);
        lifecycle.addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) view.destroy();
            }
        });
        return view;
    }
}
