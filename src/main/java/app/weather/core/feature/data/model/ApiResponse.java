/*
 * Gson model of the daily forecast answer: a status and a list of days, each with weather, a
 * temperature range, ultraviolet and dressing texts.
 */
package app.weather.core.feature.data.model;

import java.util.List;

/** The 15-day forecast. */
public class ApiResponse {
    private String status;
    /**
     * Filled from the JSON key days and null when that key is missing, so callers of list() must
     * check for null.
     */
    private List<Day> days;

    public String getStatus() { return status; }
    public List<Day> list() { return days; }

    public static class Day {
        private String date;
        private String weather;
        /**
         * Whole numbers only: a fractional value in the JSON makes Gson's parse fail.
         */
        private int maxTemperature;
        private int minTemperature;
        private String ultraviolet;
        private String dressing;

        public String getDate() { return date; }
        public String getWeather() { return weather; }
        public int getMaxTemperature() { return maxTemperature; }
        public int getMinTemperature() { return minTemperature; }
        public String getUltraviolet() { return ultraviolet; }
        public String getDressing() { return dressing; }
    }
}
