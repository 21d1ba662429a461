// Stand-in for the device camera library (androidx.camera, not served): camera2 ExtraSupportedSurfaceCombinationsQuirk (device model lists).
package androidx.camera.camera2.compat.quirk;

import java.util.Collections;
import java.util.Set;

public final class ExtraSupportedSurfaceCombinationsQuirk {
    public static final Set<String> c = Collections.emptySet();
    public static final Set<String> d = Collections.emptySet();

    private ExtraSupportedSurfaceCombinationsQuirk() {
    }
}
