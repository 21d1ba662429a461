// Stand-in for a camera-pipe coroutine block (kotlin SuspendLambda, recovered name A.D_2); leftover only, does nothing.
package A;

import kotlin.Unit;

public final class D_2 implements C2.p_2 {
    public D_2(app.prefetch.E_2 presence, s0.i completer, s2.c_2 continuation, int kind) {
    }

    @Override
    public Object e(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
