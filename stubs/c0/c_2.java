// Stand-in for a CameraX video helper (recovered name c0.c_2); leftover only.
package c0;

public class c_2 {
    public Object g(Object input) {
        return null;
    }
}
