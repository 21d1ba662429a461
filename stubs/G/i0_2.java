// Stand-in for androidx.camera.core.MeteringPoint (recovered name G.i0_2); leftover only.
package G;

import android.util.Rational;

public class i0_2 {
    public float a;
    public float b;
    public float c;
    public Rational d;
}
