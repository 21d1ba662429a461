// Stand-in for com.google.android.material.shape.AbsoluteCornerSize (made-up name shape.CornerSize); leftover only.
package shape;

public class CornerSize {
    public CornerSize(float size) {
    }
}
