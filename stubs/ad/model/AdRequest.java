// Stand-in for the ad SDK's request (not served): the ad service is not rebuilt, so nothing reads its values.
package ad.model;

import java.io.Serializable;

public class AdRequest implements Serializable {
    public AdRequest(String appId, String appKey, String scene, String cause) {
    }

    public void setSource(String sid, String agent, String type, int id) {
    }
}
