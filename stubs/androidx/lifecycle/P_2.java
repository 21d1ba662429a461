// Stand-in for androidx.lifecycle.LifecycleOwnerKt (recovered name androidx.lifecycle.P_2); e = lifecycleScope.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class P_2 {
    private P_2() {}

    public static CoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
