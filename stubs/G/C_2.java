// Stand-in for CameraX's default use-case config factory holder (recovered name G.C_2); leftover only.
package G;

public class C_2 {
    public static final Object Z = new Object();
}
