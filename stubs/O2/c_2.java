// Stand-in for a kotlinx.coroutines completion-handler node (recovered name O2.c_2): forwards the cause to the handler.
package O2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object owner;
    public final Object handler;

    public c_2(int kind, Object owner, Object handler) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Throwable cause) {
        if (handler instanceof Function1) {
            ((Function1<Object, Object>) handler).invoke(cause);
        }
        return Unit.INSTANCE;
    }
}
