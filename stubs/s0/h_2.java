// Stand-in for androidx.concurrent.futures getUninterruptibly / Futures.getDone (recovered name s0.h_2).
package s0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class h_2 {
    private h_2() {}

    public static <V> V f(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
}
