// Stand-in for kotlin.comparisons compareBy { it.first } (recovered name A0.h_2).
package A0;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class h_2 implements Comparator<Object> {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable<Object>) ((Pair<?, ?>) a).getFirst(),
                (Comparable<Object>) ((Pair<?, ?>) b).getFirst());
    }
}
