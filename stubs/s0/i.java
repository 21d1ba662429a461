// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (recovered name s0.i).
// Completes the future it owns (read it through s0.l_2).
package s0;

import java.util.concurrent.Executor;

import androidx.concurrent.futures.ResolvableFuture;

public final class i {
    final ResolvableFuture<Object> future = ResolvableFuture.create();

    /** set(value). */
    public boolean b(Object value) {
        return future.set(value);
    }

    /** setCancelled(). */
    public boolean c() {
        return future.cancel(true);
    }

    /** setException(error). */
    public boolean d(Throwable error) {
        return future.setException(error);
    }

    /** addCancellationListener(listener, executor): runs once the future is done. */
    public void a(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }
}
