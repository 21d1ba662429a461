// Stand-in for androidx.camera.core.impl.MutableTagBundle (recovered name M.x0_2); leftover only.
package M;

import java.util.HashMap;
import java.util.Map;

public class x0_2 {
    public final Map<String, Object> a = new HashMap<>();
}
