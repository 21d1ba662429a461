// Stand-in for kotlin.collections.ArraysKt / SetsKt / CollectionsKt array helpers (recovered name p2.h_2).
package p2;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class h_2 {
    private h_2() {}

    /** listOf(elements). */
    public static <T> List<T> a0(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** setOf(elements). */
    public static <T> Set<T> m0(T[] elements) {
        return SetsKt.setOf(elements);
    }

    /** joinToString(array, transform = transform); mask bit 5 = default transform. */
    @SuppressWarnings("unchecked")
    public static String k0(Object[] array, Object transform, int mask) {
        // A transform that is not a Function1 is dropped here, where Kotlin's cast would throw.
        Function1<Object, CharSequence> t = (mask & 32) == 0 && transform instanceof Function1
                ? (Function1<Object, CharSequence>) transform : null;
        return ArraysKt.joinToString(array, ", ", "", "", -1, "...", t);
    }
}
