// Stand-in for CameraX's CaptureConfig (recovered name z.h0_2); leftover only.
package z;

import java.util.HashMap;
import java.util.Map;

public class h0_2 {
    public Tag e;
    public final Map<Object, Object> b = new HashMap<>();

    /** Tag bundle; a = capture type. */
    public static final class Tag {
        public int a;
    }
}
