// Stand-in for kotlin.jvm.functions.Function1 (recovered name C2.l_2); invoke(p) hands on to g(p).
package C2;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object g(Object value);

    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}
