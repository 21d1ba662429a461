// Stand-in for androidx.camera.core.ZoomState (recovered name app.prefetch.M_2); leftover only.
package app.prefetch;

public class M_2 {
    /** Min zoom ratio. */
    public float b;
    /** Max zoom ratio. */
    public float c;

    /** getZoomRatio(). */
    public float a() {
        return 1.0f;
    }
}
