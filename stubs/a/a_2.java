// Stand-in for kotlin.ResultKt (recovered name a.a_2): S = throwOnFailure, p = createFailure.
package a;

import kotlin.ResultKt;

public final class a_2 {
    private a_2() {}

    public static void S(Object result) {
        // Also rethrows X of an o2.f_2, unlike Kotlin's throwOnFailure.
        if (result instanceof o2.f_2) {
            throw sneaky(((o2.f_2) result).X);
        }
        ResultKt.throwOnFailure(result);
    }

    public static Object p(Throwable exception) {
        return new o2.f_2(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
