// Stand-in for kotlin.collections.CollectionsKt.joinToString$default (recovered name p2.j).
package p2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j {
    private j() {}

    /** joinToString(items, separator, prefix, postfix, transform); mask bits 0/1/2/5 select the defaults. */
    @SuppressWarnings("unchecked")
    public static String t0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Function1<?, ? extends CharSequence> transform, int mask) {
        // A null separator, prefix or postfix falls back to its default here, where Kotlin's
        // non-null checks would throw.
        if ((mask & 1) != 0 || separator == null) separator = ", ";
        if ((mask & 2) != 0 || prefix == null) prefix = "";
        if ((mask & 4) != 0 || postfix == null) postfix = "";
        if ((mask & 32) != 0) transform = null;
        return CollectionsKt.joinToString((Iterable<Object>) items, separator, prefix, postfix, -1, "...",
                (Function1<Object, CharSequence>) transform);
    }
}
