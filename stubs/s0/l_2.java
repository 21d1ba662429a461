// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture (recovered name s0.l_2).
// Build one with new l_2(resolver): the resolver gets the completer of this future.
package s0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The resolver's return value is dropped in this stub, whereas the real adapter keeps it as the
 * tag shown by toString.
 */
public final class l_2 implements l2.a_2 {
    private final i completer = new i();

    public l_2(j resolver) {
        try {
            resolver.f(completer);
        } catch (Exception e) {
            completer.d(e);
        }
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        completer.future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return completer.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return completer.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return completer.future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return completer.future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return completer.future.get(timeout, unit);
    }
}
