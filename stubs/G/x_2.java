// Stand-in for androidx.camera.core.CameraX (recovered name G.x_2); leftover only.
package G;

import java.util.concurrent.Executor;

public class x_2 {
    public M.P_2 a;
    public Executor d;
    public final Stoppable n = new Stoppable();
    public final LazyProvider o = new LazyProvider();

    /** What shutdown stops first (n.f()). */
    public static final class Stoppable {
        public void f() {
        }
    }

    /** Lazy rotation provider (a() = isInitialized). */
    public static final class LazyProvider {
        public boolean a() {
            return false;
        }

        public Object getValue() {
            return null;
        }
    }
}
