// Stand-in for CameraX's default camera config holder (recovered name M.y_2); leftover only.
package M;

public class y_2 {
    public static final Object a = new Object();
}
