// Stand-in for the ad SDK's request (not served): holds its values.
package ad.model;

import java.io.Serializable;

public class AdRequest implements Serializable {
    private final String appId;
    private final String appKey;
    private final String scene;
    private final String cause;
    private String sid;
    private String agent;
    private String type;
    private int id;

    public AdRequest(String appId, String appKey, String scene, String cause) {
        this.appId = appId;
        this.appKey = appKey;
        this.scene = scene;
        this.cause = cause;
    }

    public void setSource(String sid, String agent, String type, int id) {
        this.sid = sid;
        this.agent = agent;
        this.type = type;
        this.id = id;
    }
}
