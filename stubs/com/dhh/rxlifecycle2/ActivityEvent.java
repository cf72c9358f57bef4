// Replacement of dhh RxLifecycle2: the activity lifecycle events a stream can be bound to.
package com.dhh.rxlifecycle2;

public enum ActivityEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
