// Stand-in for androidx.camera.core.impl.SessionConfig.Builder (recovered name M.J0); leftover only.
package M;

public class J0 {
    public final CaptureBuilder b = new CaptureBuilder();

    /** CaptureConfig.Builder: f = tag bundle, c = addCameraCaptureCallback. */
    public static final class CaptureBuilder {
        public Object f = new x0_2();

        public void c(d0.z_2 callback) {
        }
    }
}
