/*
 * Builds the ad slot list from a raw JSON resource and finds a slot by name and occurrence. load
 * reads the whole resource as one string and parses it into a list of string maps. The constructor
 * wraps each map in an AdData in file order, and getAdData relies on that order for its index.
 */
package app.ad.api.sdk.ad.model.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.mc.cpyr.mrhtq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import common.util.json.JsonUtils;

/** The ad slots: the settings file res/raw/ads_slots.json, one object of string params a slot. */
public final class AdConfig {
    private final List<AdData> slots = new ArrayList<>();

    public AdConfig(List<HashMap<String, String>> slots) {
        for (HashMap<String, String> params : slots) {
            this.slots.add(new AdData(params));
        }
    }

    /** The index-th slot of that name, or null. */
    public final AdData getAdData(String name, int index) {
        for (AdData adData : slots) {
            // index counts down only on name matches. With index 1, the first match turns 1 into 0
            // and is skipped, and the second match finds 0 and is returned.
            if (adData.getName().equals(name) && index-- == 0) {
                return adData;
            }
        }
        return null;
    }

    public static AdConfig load(Context context) {
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.ads_slots), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one token.
            return new AdConfig(JsonUtils.fromJson(scanner.useDelimiter("\\A").next(), new TypeToken<List<HashMap<String, String>>>() { }.getType()));
        }
    }
}
