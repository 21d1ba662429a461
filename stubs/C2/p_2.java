// Stand-in for kotlin.jvm.functions.Function2 (recovered name C2.p_2); invoke(p1, p2) hands on to e(p1, p2).
package C2;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object e(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
