/*
 * Mutable city record used by the city list, the location and persistence. Every string starts
 * empty, so getters return an empty string rather than null unless a setter stores null.
 */
package modules.weather.feature.data.city.model;

/** A city: id is the AMap adcode; coordinates are strings as AMap gives them. */
public class City {
    private String id = "";
    private String name = "";
    private String province = "";
    private String district = "";
    private String title = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Drives the current-city mark that CityBinder shows.
     */
    private boolean selected;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /** A city is found by its province, name and district. */
    public String getAddress() { return province + name + district; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    /**
     * Checks null as well as emptiness because the setters accept null; a city with one coordinate
     * missing, e.g. latitude "30.26" and longitude "", has no location.
     */
    public boolean hasLocation() {
        return latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty();
    }

    @Override
    public String toString() {
        // Only id and name, e.g. City(330106, Hangzhou).
        return "City(" + id + ", " + name + ")";
    }
}
