// Stand-in for VideoCapture's stream-update CameraCaptureCallback (recovered name d0.z_2); leftover only.
package d0;

import java.util.concurrent.atomic.AtomicBoolean;

public class z_2 {
    public z_2(AtomicBoolean done, s0.i completer, M.J0 sessionConfigBuilder) {
    }
}
