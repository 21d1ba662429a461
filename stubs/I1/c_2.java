// Stand-in for a CameraX video encoder callback (recovered name I1.c_2); leftover only.
package I1;

public class c_2 {
    public c_2(int kind, Object owner, Object completer) {
    }
}
