// Stand-in for androidx.camera.core.impl.CameraInternal's info side (recovered name M.C_2); leftover only.
package M;

public class C_2 {
    /** Camera id. */
    public String j() {
        return null;
    }

    public Object n() {
        return null;
    }
}
