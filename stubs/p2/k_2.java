// Stand-in for kotlin.collections.CollectionsKt (recovered name p2.k_2); e0 = arrayListOf.
package p2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {}

    public static <T> ArrayList<T> e0(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
