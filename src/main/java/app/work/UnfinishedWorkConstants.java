/*
 * Holds a prefixed log tag and a one-hour interval, both set once when the class initialises.
 */
package app.work;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Log tag and interval for the unfinished work listener.
 */
public abstract class UnfinishedWorkConstants {
    public static final String TAG;
    public static final long INTERVAL_MILLIS;

    static {
        String tag = z1.r_2.f("UnfinishedWorkListener");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"UnfinishedWorkListener\")");
        TAG = tag;
        // TimeUnit converts one hour to 3,600,000 ms.
        INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1L);
    }
}
