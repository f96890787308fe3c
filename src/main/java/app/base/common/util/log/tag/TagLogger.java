/*
 * Writes debug log lines under one fixed tag; of builds a new, unshared logger on every call.
 */
package app.base.common.util.log.tag;

import android.util.Log;

/** Log lines under one tag. */
public final class TagLogger {
    private final String tag;

    private TagLogger(String tag) {
        this.tag = tag;
    }

    public static TagLogger of(String tag) {
        return new TagLogger(tag);
    }

    public final void log(String msg) {
        Log.d(this.tag, msg);
    }
}
