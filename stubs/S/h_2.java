// Stand-in for androidx.camera.core.ScreenFlashWrapper (recovered name S.h_2); leftover only.
package S;

public class h_2 {
    public final Object b = new Object();
    public Object d;

    public void c() {
    }
}
