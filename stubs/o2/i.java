// Stand-in for kotlin.SynchronizedLazyImpl (recovered name o2.i); hands on to kotlin.LazyKt.lazy.
package o2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class i implements c_2 {
    private final Lazy<Object> lazy;

    public i(C2.a_2 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
