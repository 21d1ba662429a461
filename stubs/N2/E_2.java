// Stand-in for kotlinx.coroutines.BuildersKt / TimeoutKt (recovered name N2.E_2).
package N2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.TimeoutKt;

public final class E_2 {
    private E_2() {}

    /** launch(scope, context, start, block); mask bit 1 = default context, bit 2 = default start. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job v(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** withTimeoutOrNull(timeMillis, block), run to completion on the calling thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object G(long timeMillis, Function2 block) {
        try {
            // Unlike withTimeoutOrNull, which suspends, this blocks the calling thread in
            // runBlocking; an interrupt restores the flag and gives null.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> TimeoutKt.withTimeoutOrNull(timeMillis, block, cont));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
