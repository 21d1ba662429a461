// Stand-in for kotlin.text.StringsKt number conversions (recovered name L2.j); X = toIntOrNull.
package L2;

import kotlin.text.StringsKt;

public final class j {
    private j() {}

    public static Integer X(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
