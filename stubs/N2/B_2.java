// Stand-in for kotlinx.coroutines.CoroutineScope (recovered name N2.B_2).
package N2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface B_2 extends CoroutineScope {

    /** Wraps a foreign CoroutineScope as a B_2; a B_2 or null is returned unchanged. */
    static B_2 of(CoroutineScope scope) {
        if (scope == null || scope instanceof B_2) {
            return (B_2) scope;
        }
        return new Adapter(scope);
    }

    /** Like {@link #of} for an untyped receiver; values that are not scopes pass through. */
    static Object adapt(Object value) {
        return value instanceof CoroutineScope ? of((CoroutineScope) value) : value;
    }

    class Adapter implements B_2 {
        public final CoroutineScope delegate;

        public Adapter(CoroutineScope delegate) {
            this.delegate = delegate;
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
}
