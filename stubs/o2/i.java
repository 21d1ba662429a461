// Stand-in for kotlin.SynchronizedLazyImpl (recovered name o2.i); hands on to kotlin.LazyKt.lazy.
package o2;

public final class i extends base.LazyValue implements c_2 {
    public i(C2.a_2 initializer) {
        super(initializer);
    }
}
