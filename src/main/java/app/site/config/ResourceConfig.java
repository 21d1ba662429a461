/*
 * Reads theme attributes and the screen density from a Context once, at construction, and keeps
 * them as immutable public fields.
 */
package app.site.config;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

import android.content.Context;

public final class ResourceConfig {
    /**
     * Math.round returns the long 5 here, and the cast narrows it to the int 5.
     */
    public static final int PADDING = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int primaryColorIndex;
    public final int secondaryColorIndex;
    public final int cornerRadius;
    public final float density;

    public ResourceConfig(Context context) {
        // Each themed lookup falls back to false or 0 when the theme does not define the
        // attribute.
        this.enabled = MaterialAttributes.resolveBoolean(context, 2130903487, false);
        this.primaryColorIndex = MaterialColors.getColor(context, 2130903486, 0);
        this.secondaryColorIndex = MaterialColors.getColor(context, 2130903485, 0);
        this.cornerRadius = MaterialColors.getColor(context, 2130903340, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
