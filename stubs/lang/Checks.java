// Stand-in for kotlin.jvm.internal.Intrinsics equality/null checks (made-up name lang.Checks).
package lang;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
