// Stand-in for a camera2 session config builder (recovered name w.h_2); leftover only.
package w;

import java.util.Map;

public class h_2 {
    public Object a(int operatingMode, M.N0_2 spec, boolean highSpeed, r.z_2 target, Object extra,
            Map<?, ?> first, Map<?, ?> second) {
        return null;
    }
}
