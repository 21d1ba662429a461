// Stand-in for kotlin.collections.SetsKt.plus(Set, Iterable) (recovered name p2.y_2).
package p2;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class y_2 {
    private y_2() {}

    public static <T> LinkedHashSet<T> X(Set<? extends T> set, Iterable<? extends T> elements) {
        return new LinkedHashSet<>(SetsKt.plus((Set<T>) set, (Iterable<T>) elements));
    }
}
