/*
 * Gson model of the hourly answer: a status and a list of hours, each with a time, weather and
 * temperature; source has a setter but no getter.
 */
package app.weather.core.feature.data.model;

import java.util.List;

/** The next 24 hours; source names the data provider from the envelope. */
public class HourlyWeather {
    private String status;
    private String source;
    private List<Hour> hours;

    public String getStatus() { return status; }
    public void setSource(String source) { this.source = source; }
    /**
     * Null if the JSON has no hours key.
     */
    public List<Hour> list() { return hours; }

    public static class Hour {
        private String time;
        private String weather;
        private int temperature;

        public String getTime() { return time; }
        public String getWeather() { return weather; }
        public int getTemperature() { return temperature; }
    }
}
