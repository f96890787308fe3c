// Stand-in for the ad SDK's splash platform (not served): the splash configs the ad server would send, by position id.
package ad.sdk.base.platform.splash;

import java.util.HashMap;

public class SplashPlatform {
    public final HashMap<String, SplashConfig> configs = new HashMap<>();

    public SplashConfig findConfig(String positionId, String pos) {
        return configs.get(positionId);
    }

    public static class SplashConfig {
        private final String sid;
        private final String agent;
        private final String code;

        public SplashConfig(String sid, String agent, String code) {
            this.sid = sid;
            this.agent = agent;
            this.code = code;
        }

        public String getSid() {
            return sid;
        }

        public String getAgent() {
            return agent;
        }

        public String getCode() {
            return code;
        }
    }
}
