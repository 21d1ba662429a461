// Stand-in for CameraX's use-case group spec (recovered name G.f0_2); leftover only.
package G;

import java.util.ArrayList;
import java.util.Collection;

public class f0_2 {
    public Object a;
    public Object b;
    public Object c;
    public final Collection<Object> f = new ArrayList<>();

    public Object a() {
        return null;
    }
}
