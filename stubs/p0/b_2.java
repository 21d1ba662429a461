// Stand-in for androidx.camera.view pinch-to-zoom event (recovered name p0.b_2); leftover only.
package p0;

public class b_2 extends C.k_2 {
    public float a;
}
