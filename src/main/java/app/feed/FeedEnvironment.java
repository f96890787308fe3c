package app.feed;

import com.base.lib.core.app.context.ProxyWorks;

import java.util.Collections;
import java.util.Map;

/** What the news SDKs are initialised with. */
public final class FeedEnvironment {
    public static Map<String, String> initOptions() {
        return Collections.singletonMap("packageName", ProxyWorks.INSTANCE.getContext().getPackageName());
    }
}
