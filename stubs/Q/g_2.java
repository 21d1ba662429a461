// Stand-in for androidx.camera.core.Logger (recovered name Q.g_2); hands on to android.util.Log.
package Q;

import android.util.Log;

public final class g_2 {
    private g_2() {
    }

    /** d(tag, message). */
    public static void n(String tag, String message) {
        Log.d(tag, message);
    }

    /** w(tag, message). */
    public static void X(String tag, String message) {
        Log.w(tag, message);
    }

    /** isLogLevelEnabled(tag, level). */
    public static boolean B(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
