// Stand-in for androidx.camera.core.impl.CameraRepository (recovered name M.P_2); leftover only.
package M;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class P_2 {
    public final Object a = new Object();
    @SuppressWarnings("rawtypes")
    public final Map b = new LinkedHashMap();
    @SuppressWarnings("rawtypes")
    public final Set c = new HashSet();
    public l2.a_2 d;
    public Object e;

    /** getCamera(cameraId). */
    public C_2 b(String cameraId) {
        // Always null; CameraX's getCamera throws on an unknown id.
        return null;
    }
}
