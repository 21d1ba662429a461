// Stand-in for material resource helpers and kotlin's KClass.java (made-up name resources.ResourceUtils); leftover only.
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static ColorStateList readColorList(Context context, TypedArray attributes, int index) {
        return null;
    }

    public static Class toJavaClass(lang.KotlinClass kotlinClass) {
        return null;
    }
}
