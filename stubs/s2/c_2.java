// Stand-in for kotlin.coroutines.Continuation (recovered name s2.c_2).
package s2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Unlike Kotlin's Continuation, this adds of and unwrap to wrap and unwrap continuations, and
 * resumeWith turns an o2.f_2 result into a failure.
 */
public interface c_2 extends Continuation<Object> {

    /** Adapts a real Continuation to this type (null stays null). */
    static c_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof c_2) {
            return (c_2) continuation;
        }
        return new Adapter(continuation);
    }

    /** Returns the real Continuation behind an adapter made by {@link #of}. */
    @SuppressWarnings("unchecked")
    static Continuation<Object> unwrap(Continuation<?> continuation) {
        if (continuation instanceof Adapter) {
            return (Continuation<Object>) ((Adapter) continuation).delegate;
        }
        return (Continuation<Object>) continuation;
    }

    final class Adapter implements c_2 {
        final Continuation<Object> delegate;

        @SuppressWarnings("unchecked")
        Adapter(Continuation<?> delegate) {
            this.delegate = (Continuation<Object>) delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            if (result instanceof o2.f_2) {
                result = kotlin.ResultKt.createFailure(((o2.f_2) result).X);
            }
            delegate.resumeWith(result);
        }
    }
}
