// Stand-in for kotlinx.coroutines.internal.ContextScope (made-up name scope.AppScope); wraps CoroutineScope(context).
package scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AppScope extends N2.B_2.Adapter {
    public AppScope(CoroutineContext context) {
        super(CoroutineScopeKt.CoroutineScope(context));
    }
}
