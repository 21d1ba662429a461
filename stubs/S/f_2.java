// Stand-in for androidx.camera.core.internal.CameraUseCaseAdapter (recovered name S.f_2); leftover only.
package S;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final Object i0 = new Object();
    public Object d0;
    public Object e0;
    public Object f0;
    public Object g0;
    public Object h0;
    public final ConfigTarget W = new ConfigTarget();
    public ConfigTarget X;
    public final List<Object> a0 = new ArrayList<>();

    public f_2(Object camera, Object secondaryCamera, Object cameraConfig, Object secondaryCameraConfig,
            Object configFactory, Object secondaryConfigFactory, Object tracker, Object provider, Object coordinator) {
    }

    public static Object q(Object useCases, Object featureGroup) {
        return null;
    }

    public static void C(Object originalConfigs) {
    }

    public void t(Object useCases, boolean hasSecondary) {
    }

    /** The camera the adapter wraps (W, X); r() sets its use-case config factory. */
    public static final class ConfigTarget {
        public void r(Object configFactory) {
        }
    }
}
