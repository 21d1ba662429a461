// Stand-in for androidx.camera.core.impl.utils.futures.ImmediateFuture (recovered name R.i); leftover only.
package R;

public final class i {
    /** The immediate null-valued future. */
    public static l2.a_2 Y;

    private i() {
    }
}
