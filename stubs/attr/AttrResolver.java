// Stand-in for com.google.android.material.resources.MaterialAttributes (made-up name attr.AttrResolver); hands on to it.
package attr;

import android.content.Context;
import com.google.android.material.resources.MaterialAttributes;

public final class AttrResolver {
    private AttrResolver() {
    }

    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
