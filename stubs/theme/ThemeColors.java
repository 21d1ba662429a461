// Stand-in for com.google.android.material.color.MaterialColors (made-up name theme.ThemeColors); hands on to it.
package theme;

import android.content.Context;
import com.google.android.material.color.MaterialColors;

public final class ThemeColors {
    private ThemeColors() {
    }

    public static int getColor(Context context, int colorAttributeResId, int defaultValue) {
        return MaterialColors.getColor(context, colorAttributeResId, defaultValue);
    }
}
