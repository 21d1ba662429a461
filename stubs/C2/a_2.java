// Stand-in for kotlin.jvm.functions.Function0 (recovered name C2.a_2); invoke() hands on to a().
package C2;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
