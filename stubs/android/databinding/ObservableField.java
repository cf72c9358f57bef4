/*
 * Replacement of the data binding runtime (com.android.databinding:library, not served here):
 * a value holder whose set() notifies its callbacks, and through them the bindings that read it.
 */
package android.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
