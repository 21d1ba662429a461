// Stand-in for androidx.camera.view.RotationProvider (recovered name G.r0_2); leftover only.
package G;

import android.view.OrientationEventListener;
import java.util.HashMap;
import java.util.Map;

public class r0_2 {
    public final Object a = new Object();
    public OrientationEventListener b;
    public final Map<Object, Object> c = new HashMap<>();
    public int d = -1;
}
