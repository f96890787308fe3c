package app.ad.api.common;

/** A callback of the ad API; unlike RxJava's, it throws nothing. */
public interface Consumer<T> {
    void accept(T t);
}
