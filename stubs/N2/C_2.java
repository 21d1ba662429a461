// Stand-in for kotlinx.coroutines.CoroutineStart (recovered name N2.C_2).
package N2;

import kotlinx.coroutines.CoroutineStart;

public final class C_2 {
    public static final CoroutineStart DEFAULT = CoroutineStart.DEFAULT;

    private C_2() {}
}
