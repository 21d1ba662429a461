// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (recovered name u2.c_2); k = invokeSuspend.
package u2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Unlike ContinuationImpl, strips an s2.c_2 adapter from the completion.
 */
public abstract class c_2 extends ContinuationImpl implements s2.c_2 {

    public c_2(Continuation<?> completion) {
        super(s2.c_2.unwrap(completion));
    }

    public abstract Object k(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }
}
