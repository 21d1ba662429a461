// Stand-in for kotlinx.coroutines.internal.ContextScope (made-up name scope.AppScope); wraps CoroutineScope(context).
package scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AppScope implements N2.B_2 {
    private final CoroutineScope delegate;

    public AppScope(CoroutineContext context) {
        this.delegate = CoroutineScopeKt.CoroutineScope(context);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return delegate.getCoroutineContext();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
