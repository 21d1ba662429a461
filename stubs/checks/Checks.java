// Stand-in for kotlin.jvm.internal.Intrinsics parameter/property checks (made-up name checks.Checks).
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
