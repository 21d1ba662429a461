// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (recovered name u2.h_2).
// create -> i, invokeSuspend -> k, invoke -> e; real scopes/continuations are adapted to N2.B_2/s2.c_2.
package u2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda implements C2.p_2, s2.c_2 {

    public h_2(int arity, Continuation<?> completion) {
        super(arity, s2.c_2.unwrap(completion));
    }

    /** create: a fresh copy bound to the given receiver and completion. */
    public abstract s2.c_2 i(Object value, s2.c_2 completion);

    /** invokeSuspend. */
    public abstract Object k(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) i(N2.B_2.adapt(value), s2.c_2.of(completion));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return e(N2.B_2.adapt(value), s2.c_2.of((Continuation<?>) completion));
    }
}
