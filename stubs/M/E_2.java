// Stand-in for androidx.camera.core.impl.CameraInternal (recovered name M.E_2); leftover only.
package M;

public interface E_2 {
    /** release(). */
    l2.a_2 a();
}
