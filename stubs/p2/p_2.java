// Stand-in for kotlin.collections.CollectionsKt.toCollection (recovered name p2.p_2).
package p2;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {}

    public static <T, C extends Collection<? super T>> C h0(Iterable<? extends T> items, C destination) {
        return CollectionsKt.toCollection(items, destination);
    }
}
