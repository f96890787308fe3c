/*
 * Generic wrapper that Gson fills for every weather call; the model sits two levels down, at
 * getData().getData().
 */
package app.weather.core.data.cache.remote.response;

/** The weather API's answer: {"status","source","data":{"data":{…}}}. */
public class EnvelopeBody<T> {
    private String status;
    private String source;
    /**
     * Gson leaves this null when the answer has no data object.
     */
    private EnvelopeHolder<T> data;

    public String getStatus() { return status; }
    public String getSource() { return source; }
    public EnvelopeHolder<T> getData() { return data; }
}
