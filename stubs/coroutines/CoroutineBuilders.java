// Stand-in for kotlinx.coroutines CoroutineScope(...) / SupervisorJob() / launch(...) (made-up name coroutines.CoroutineBuilders).
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineBuilders {
    private CoroutineBuilders() {}

    public static scope.AppScope createScope(CoroutineContext context) {
        return new scope.AppScope(context);
    }

    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** launch; mask bit 1 = default context, bit 2 = default start. */
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return N2.E_2.v(scope, context, start, block, mask);
    }
}
