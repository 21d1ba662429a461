// Stand-in for androidx.camera.core.imagecapture.CaptureNode (recovered name B.a_2); leftover only.
package B;

public class a_2 {
    public Object a_3;

    public void g(G.c0_2 image) {
    }

    public void i(L.e error) {
    }
}
