/*
 * Parses the bundled JSON into a ConfigResult on the first call that has a context and returns the
 * cached object on later calls.
 */
package app.main.core.config.feed;

import android.content.Context;

import com.base.lib.core.app.context.ProxyWorks;
import com.mc.cpyr.mrhtq.R;

import java.util.Scanner;

import common.util.json.JsonUtils;

/** The feed config shipped with the app (res/raw/tabs_feed_config.json), read once. */
public final class FeedConfig {
    public static final FeedConfig INSTANCE = new FeedConfig();
    private ConfigResult configResult;

    private FeedConfig() {
    }

    /** Null before the app's context is set. */
    public final ConfigResult getConfigResult() {
        Context context = ProxyWorks.INSTANCE.getContext();
        // With no context the method returns null, and it tries again on each later call; a parse
        // that yields null also leaves the cache empty, so the file is read again.
        if (this.configResult == null && context != null) {
            try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.tabs_feed_config), "UTF-8")) {
                // The "\\A" delimiter makes next() return the whole stream as one token; an empty
                // file would throw NoSuchElementException.
                this.configResult = JsonUtils.fromJson(scanner.useDelimiter("\\A").next(), ConfigResult.class);
            }
        }
        return this.configResult;
    }
}
