// Stand-in for androidx.camera.core.imagecapture.ProcessingRequest (recovered name L.o_2); leftover only.
package L;

public class o_2 {
    public int a;
}
