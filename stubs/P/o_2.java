// Stand-in for CallbackToFutureAdapter.getFuture / CameraXExecutors helpers (recovered name P.o_2); leftover only.
package P;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public class o_2 {
    public static <T> T w(Object resolver) {
        return null;
    }

    /** Direct executor. */
    public static Executor l() {
        return Runnable::run;
    }

    /** IO executor. */
    public static Executor Q() {
        return ForkJoinPool.commonPool();
    }
}
