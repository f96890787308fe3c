package common.livedata;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** A MutableLiveData with a start value, updated from any thread. */
public class StateLiveData<T> extends MutableLiveData<T> {
    public StateLiveData(T initial) {
        super(initial);
    }

    /** Sets the value at once on the main thread, posts it from elsewhere. */
    public void update(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public T currentValue() {
        return getValue();
    }
}
