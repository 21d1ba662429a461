// Stand-in for kotlinx.coroutines.JobSupport / CompletableDeferredImpl (recovered name N2.q0_2).
// Hands on to a real kotlinx CompletableDeferred (field deferred; Kotlin: recoveryDone.deferred.await()).
package N2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public class q0_2 implements s_2, H_2 {
    public final CompletableDeferred<Object> deferred;

    public q0_2() {
        this(CompletableDeferredKt.CompletableDeferred((Job) null));
    }

    public q0_2(CompletableDeferred<Object> deferred) {
        this.deferred = deferred;
    }

    /** complete(value). */
    @Override
    public boolean U(Object value) {
        return deferred.complete(value);
    }

    /** invokeOnCompletion(handler); handlers that are not kotlin Function1s are ignored. */
    @SuppressWarnings("unchecked")
    public DisposableHandle O(Object handler) {
        if (handler instanceof Function1) {
            return deferred.invokeOnCompletion((Function1<? super Throwable, Unit>) handler);
        }
        return null;
    }
}
