// Stand-in for the data-binding runtime's androidx.databinding.ObservableField (databinding-runtime), which no registry here serves.
package androidx.databinding;

/**
 * A value that tells its observers (field id 0) when set to a different value.
 */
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
            notifyPropertyChanged(0);
        }
    }
}
