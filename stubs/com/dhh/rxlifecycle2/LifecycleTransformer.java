// Replacement of dhh RxLifecycle2: ends (completes and disposes) a stream when the given event comes.
package com.dhh.rxlifecycle2;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Ends an Observable or Flowable at the first item of the stop stream; the Flowable side buffers
 * only the latest stop item.
 */
public class LifecycleTransformer<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T> {
    private final Observable<?> stop;

    LifecycleTransformer(Observable<?> stop) {
        this.stop = stop;
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.takeUntil(stop.toFlowable(BackpressureStrategy.LATEST));
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(stop);
    }
}
