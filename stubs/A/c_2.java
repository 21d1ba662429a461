// Stand-in for a recovered suspend lambda (recovered name A.c_2); kind 13 is the awaitWithTimeout body (leftover).
package A;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class c_2 extends u2.h_2 {
    public final int kind;
    public final Object target;

    public c_2(Object target, Continuation<?> completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object e(Object scope, Object completion) {
        return ((c_2) i(scope, (s2.c_2) completion)).k(Unit.INSTANCE);
    }

    @Override
    public s2.c_2 i(Object value, s2.c_2 completion) {
        return new c_2(target, completion, kind);
    }

    @Override
    public Object k(Object result) {
        a.a_2.S(result);
        return Unit.INSTANCE;
    }
}
