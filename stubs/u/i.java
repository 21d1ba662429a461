// Stand-in for a metering point converter (recovered name u.i); leftover only.
package u;

import android.graphics.PointF;

public class i {
    public PointF c(G.i0_2 point, int sensorOrientation) {
        return new PointF(point.a, point.b);
    }
}
