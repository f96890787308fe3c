package app.ad.api.sdk.ad.model.data;

import java.util.HashMap;

import ad.model.AdInfo;

/** One ad slot of the config: its name, its cache duration in ms and the ad SDK's params for it. */
public final class AdData {
    private final HashMap<String, String> params;

    public AdData(HashMap<String, String> params) {
        this.params = params;
    }

    public final String getName() {
        return params.get("name");
    }

    public final long getCacheDuration() {
        return Long.parseLong(params.get("cacheDuration"));
    }

    /** A new ad of this slot for the ad SDK, in its INIT state. */
    public final AdInfo newAdInfo() {
        HashMap<String, String> adParams = new HashMap<>(params);
        adParams.put("positionName", getName());
        adParams.put("status", "" + AdInfo.STATE_INIT);
        return new AdInfo(adParams);
    }
}
