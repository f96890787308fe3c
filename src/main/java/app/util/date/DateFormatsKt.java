/*
 * Formats a Date as a four-digit year, two-digit month and two-digit day joined by dashes, using a
 * new SimpleDateFormat per call with the default locale and time zone.
 */
package app.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatsKt {
    public static final String formatDateYMD(Date $this$formatDateYMD) {
        Intrinsics.checkNotNullParameter($this$formatDateYMD, "$this$formatDateYMD");
        String format = new SimpleDateFormat("yyyy-MM-dd").format($this$formatDateYMD);
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy-MM-dd\").format(this)");
        return format;
    }
}
