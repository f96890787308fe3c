package app.weather.core.data.cache.remote.response;

/** Holds the model inside an EnvelopeBody. */
public class EnvelopeHolder<T> {
    private T data;

    public T getData() { return data; }
}
