// Stand-in for androidx.camera.core.imagecapture.CaptureNode request error (recovered name L.e); leftover only.
package L;

public class e {
    public e(int requestId, G.a0_2 imageCaptureException) {
    }
}
