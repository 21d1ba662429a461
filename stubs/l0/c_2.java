// Stand-in for the pinch-to-zoom part of androidx.camera.view.CameraController (recovered name l0.c_2); leftover only.
package l0;

public class c_2 {
    /** Pinch-to-zoom enabled. */
    public boolean t;
    public final ZoomStateData w = new ZoomStateData();

    /** isCameraAttached(). */
    public boolean k() {
        return false;
    }

    /** setZoomRatio(ratio). */
    public void n(float zoomRatio) {
    }

    /** getZoomState() live data; c() = getValue(). */
    public static final class ZoomStateData {
        public Object c() {
            return null;
        }
    }
}
