// Stand-in for com.google.android.material.shape.MaterialShapeDrawable (recovered name f2.j); leftover only.
package f2;

public class j {
    public final State X = new State();

    /** Redraw after the elevation changed. */
    public void r() {
    }

    /** Drawable state: c = elevation overlay provider, m = parent absolute elevation. */
    public static final class State {
        public Overlay c;
        public float m;
    }

    /** a = elevation overlay enabled. */
    public static final class Overlay {
        public boolean a;
    }
}
