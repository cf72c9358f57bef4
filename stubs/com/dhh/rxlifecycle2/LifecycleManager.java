// Replacement of dhh RxLifecycle2: binds streams to one activity's lifecycle.
package com.dhh.rxlifecycle2;

public interface LifecycleManager {
    /** Ends the stream at the event that closes the current state (CREATE..DESTROY, START..STOP, RESUME..PAUSE). */
    <T> LifecycleTransformer<T> bindToLifecycle();

    <T> LifecycleTransformer<T> bindOnDestroy();

    <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event);
}
