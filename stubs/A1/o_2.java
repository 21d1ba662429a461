// Stand-in for the ListenableFuture.await resume task (recovered name A1.o_2): resumes cont with the future's outcome.
package A1;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class o_2 implements Runnable {
    public final int kind;
    public final l2.a_2 future;
    public final CancellableContinuation<Object> cont;

    public o_2(l2.a_2 future, CancellableContinuation<Object> cont, int kind) {
        this.kind = kind;
        this.future = future;
        this.cont = cont;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            cont.cancel(null);
            return;
        }
        try {
            cont.resumeWith(s0.h_2.f(future));
        } catch (ExecutionException e) {
            cont.resumeWith(ResultKt.createFailure(e.getCause() != null ? e.getCause() : e));
        } catch (CancellationException e) {
            cont.cancel(e);
        }
    }
}
