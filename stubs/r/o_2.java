// Stand-in for a camera2 capture-callback wrapper (recovered name r.o_2); leftover only.
package r;

import android.hardware.camera2.CameraCaptureSession;

public class o_2 {
    public CameraCaptureSession.CaptureCallback a;
}
