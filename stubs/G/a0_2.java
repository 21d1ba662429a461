// Stand-in for androidx.camera.core.ImageCaptureException (recovered name G.a0_2); leftover only.
package G;

public class a0_2 extends Exception {
    public a0_2(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
