/*
 * Stores an app's fields as a flat string map parsed from JSON and returns them with empty-string
 * defaults. loadJson keeps the parsed map only if it contains "appid", so getters return empty
 * strings until such a load succeeds.
 */
package ad.model;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {

    public HashMap<String, String> data = null;

    /**
     * On a JSONException the trace is printed and the entries read so far are returned.
     */
    public HashMap<String, String> parseJson(String json) {
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(json);

            JSONArray jsonName = jsonObject.names();

            // names() is null for an object with no keys.
            for (int i = 0; jsonName != null && i < jsonName.length(); ++i) {
                params.put(jsonName.getString(i), jsonObject.getString(jsonName.getString(i)));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return params;
    }

    /**
     * A missing map, missing key or null value all give an empty string.
     */
    public String getField(String name) {
        String field = null;
        if (data != null) {
            field = data.get(name);
        }
        if (field == null) {
            field = "";
        }
        return field;
    }

    public boolean loadJson(String json) {
        HashMap<String, String> data = parseJson(json);
        if (data.containsKey("appid")) {
            this.data = data;
            return true;
        } else {
            return false;
        }
    }

    public String getName() {
        return getField("name");
    }

    public String getAppId() {
        return getField("appid");
    }
}
