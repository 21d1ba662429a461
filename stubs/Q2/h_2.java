// Stand-in for kotlinx.coroutines.flow.FlowCollector (recovered name Q2.h_2); emit hands on to c.
package Q2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface h_2 extends FlowCollector<Object> {
    Object c(Object value, s2.c_2 continuation);

    @Override
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        return c(value, s2.c_2.of(continuation));
    }
}
