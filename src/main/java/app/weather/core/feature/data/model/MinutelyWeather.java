package app.weather.core.feature.data.model;

import java.util.List;

/** Rain over the next two hours: a summary and the rate (mm/h) per 5 minutes. */
public class MinutelyWeather {
    private String status;
    private String description;
    private List<Double> precipitation;

    public String getStatus() { return status; }
    public String getDescription() { return description; }
    public List<Double> getPrecipitation() { return precipitation; }
}
