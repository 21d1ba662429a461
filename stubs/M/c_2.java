// Stand-in for a CameraX camera config pair (recovered name M.c_2); leftover only.
package M;

public class c_2 {
    public c_2(Object cameraInfo, Object cameraConfig) {
    }
}
