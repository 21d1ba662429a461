// Stand-in for androidx.camera.core.processing.SurfaceOutputImpl (recovered name W.p_2); leftover only.
package W;

public class p_2 {
    public s0.i h0;
}
