package app.weather.core.feature.data.model;

/** Rain over the next two hours, as a summary. */
public class MinutelyWeather {
    private String status;
    private String description;

    public String getStatus() { return status; }
    public String getDescription() { return description; }
}
