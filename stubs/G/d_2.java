// Stand-in for androidx.viewbinding.ViewBindings.findChildViewById and kotlin.math.roundToInt (recovered name G.d_2).
package G;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class d_2 {
    private d_2() {
    }

    public static View f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static int y(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
