/*
 * Holds a prefixed log tag and three file-name suffixes, all fixed when the class initialises.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkDbPaths {
    public static final String TAG;
    public static final String[] SUFFIXES;

    static {
        // A null tag would fail the check below and abort class initialisation.
        String tag = z1.r_2.f("WrkDbPathHelper");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WrkDbPathHelper\")");
        TAG = tag;
        SUFFIXES = new String[]{"-journal", "-shm", "-wal"};
    }
}
