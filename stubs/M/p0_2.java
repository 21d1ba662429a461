// Stand-in for androidx.camera.core.impl.ImageReaderProxy (recovered name M.p0_2); leftover only.
package M;

public interface p0_2 {
    /** acquireLatestImage(). */
    G.c0_2 e();
}
