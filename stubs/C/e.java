// Stand-in for a recovered Kotlin lambda class (recovered name C.e).
// Kind 4: detectDarkMode(Resources) of SystemBarStyle.auto; other kinds: element -> String.
package C;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class e implements Function1<Object, Object> {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 4) {
            Resources resources = (Resources) value;
            return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
        }
        return String.valueOf(value);
    }
}
