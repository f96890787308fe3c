/*
 * Single-method listener through which code hands a value of type T back.
 */
package shared.ui.callback;

public interface Callback<T> {
    void onCallback(T value);
}
