// Stand-in for androidx.appcompat.view.ContextThemeWrapper (made-up name wrapper.ThemeWrapperContext); hands on to it.
package wrapper;

import android.content.Context;

public class ThemeWrapperContext extends androidx.appcompat.view.ContextThemeWrapper {
    public final int themeResId;

    public ThemeWrapperContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
