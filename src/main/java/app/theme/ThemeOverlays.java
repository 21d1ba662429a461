/*
 * Builds a themed Context for a view from its XML attributes and default style. It reads an
 * overlay style id and wraps the context in a ContextThemeWrapper with it. It then layers any
 * extra per-attribute styles and finally the attributes' theme on top. When no overlay id is
 * found, or the context is already a wrapper carrying that id, the original context comes back and
 * neither the extra styles nor the theme are applied.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlays {
  /**
   * Index 1 is read only as a fallback, when index 0 resolves to no resource.
   */
  public static final int[] themeAttrs = {android.R.attr.theme, 2130904293};
  public static final int[] styleAttrs = {2130903884};

  public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // An empty styles array means only the overlay and the theme attributes take effect.
    return wrapContextWithStyles(context, attrs, defStyleAttr, defStyleRes, new int[0]);
  }

  public static Context wrapContextWithStyles(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] styles) {
    int[] overlayId = new int[1];
    TypedArray styledAttrs = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);

    int id = styledAttrs.getResourceId(0, 0);
    styledAttrs.recycle();
    overlayId[0] = id;
    // No wrapping when there is no overlay or the context already carries it
    boolean sameIdAlreadyApplied = (context instanceof ContextThemeWrapper)
        && ((ContextThemeWrapper) context).getThemeResId() == overlayId[0];
    if (overlayId[0] == 0 || sameIdAlreadyApplied) {
      return context;
    }
    ContextThemeWrapper wrapped = new ContextThemeWrapper(context, overlayId[0]);
    int size = styles.length;
    int[] styleChildren = new int[size];
    if (styles.length > 0) {
      // A resource id of 0 means that attribute was not set; such entries are skipped when styles
      // are applied below.
      TypedArray styledAttributes = context.obtainStyledAttributes(attrs, styles, defStyleAttr, defStyleRes);
      for (int i = 0; i < styles.length; i++) {
        styleChildren[i] = styledAttributes.getResourceId(i, 0);
      }
      styledAttributes.recycle();
    }

    for (int index = 0; index < size; index++) {
      int styleResId = styleChildren[index];
      if (styleResId != 0) {
        // Force is true, so these values replace those already in the wrapped theme; later calls
        // win, which lets the theme attribute applied last override these styles.
        wrapped.getTheme().applyStyle(styleResId, true);
      }
    }

    // Read without defStyleAttr or defStyleRes, so only the attribute set and the context's theme
    // are consulted.
    TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
    int themeId = themeAttributes.getResourceId(0, 0);
    int altThemeId = themeAttributes.getResourceId(1, 0);
    themeAttributes.recycle();
    if (themeId == 0) {
      themeId = altThemeId;
    }

    if (themeId != 0) {
      wrapped.getTheme().applyStyle(themeId, true);
    }

    return wrapped;
  }
}
