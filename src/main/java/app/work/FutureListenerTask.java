/*
 * Passes a future's outcome to a continuation: run first checks cancellation, then reads the
 * result and hands either the value or the wrapped cause to the continuation's l. Kind 0 calls get
 * itself, while any other kind reads through s0.h_2.f. A cancelled future on either path leads to
 * n(null).
 */
package app.work;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;
import kotlin.KotlinNullPointerException;

/**
 * A {@link Runnable} that hands the outcome of a finished future to a continuation.
 */
public final class FutureListenerTask implements Runnable {
    public final int kind;
    public final l2.a_2 future;
    public final N2.m_2 continuation;

    public FutureListenerTask(l2.a_2 future, N2.m_2 continuation, int kind) {
        this.kind = kind;
        this.future = future;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        switch (this.kind) {
        case 0: {
            l2.a_2 listenableFuture = this.future;
            // obj starts as the future itself and is replaced only by a successful get; the
            // failure path returns before obj is read.
            Object obj = listenableFuture;
            boolean cancelled = listenableFuture.isCancelled();
            N2.m_2 continuation = this.continuation;
            if (!cancelled) {
                boolean interrupted = false;
                ExecutionException failure = null;
                try {
                    // Keeps waiting through interrupts; the flag is restored afterwards.
                    while (true) {
                        try {
                            obj = listenableFuture.get();
                            break;
                        } catch (InterruptedException unused) {
                            interrupted = true;
                        }
                    }
                } catch (ExecutionException e) {
                    failure = e;
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                if (failure != null) {
                    Throwable cause = failure.getCause();
                    // A failure without a cause makes checkNotNull throw, so the continuation is
                    // not notified.
                    Intrinsics.checkNotNull(cause);
                    // The cause, not the ExecutionException around it, is wrapped by a.a_2.p
                    // before it reaches the continuation.
                    continuation.l(a.a_2.p(cause));
                    return;
                }
                continuation.l(obj);
                return;
            }
            continuation.n(null);
            return;
        }
        default:
            Future future = (Future) this.future;
            boolean isCancelled = future.isCancelled();
            N2.m_2 callbackContinuation = this.continuation;
            if (isCancelled) {
                callbackContinuation.n(null);
                return;
            }
            try {
                // Only ExecutionException is caught here; any other exception thrown while reading
                // the future propagates out of run.
                callbackContinuation.l(s0.h_2.f(future));
                return;
            } catch (ExecutionException e3) {
                Throwable cause2 = e3.getCause();
                // With no cause, a KotlinNullPointerException is thrown and the continuation gets nothing on this
                // path.
                if (cause2 == null) {
                    KotlinNullPointerException nullCauseException = new KotlinNullPointerException();
                    D2.h_2.g(nullCauseException, D2.h_2.class.getName());
                    throw nullCauseException;
                }
                callbackContinuation.l(a.a_2.p(cause2));
                return;
            }
        }
    }
}
