package app.weather.core.feature.data.model;

/** The weather now at a place (temperatures in °C); max and min are the day's, set by the home. */
public class RealtimeWeather {
    private String status;
    private int temperature;
    private String weather;
    private int humidity;
    private int maxTemperature;
    private int minTemperature;

    public String getStatus() { return status; }
    public int getTemperature() { return temperature; }
    public String getWeather() { return weather; }
    public int getHumidity() { return humidity; }
    public int getMaxTemperature() { return maxTemperature; }
    public void setMaxTemperature(int maxTemperature) { this.maxTemperature = maxTemperature; }
    public int getMinTemperature() { return minTemperature; }
    public void setMinTemperature(int minTemperature) { this.minTemperature = minTemperature; }
}
