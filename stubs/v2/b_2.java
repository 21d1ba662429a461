// Stand-in for kotlin.enums.EnumEntries (recovered name v2.b_2): the list of an enum's values; a() = size.
package v2;

import java.util.AbstractList;
import java.util.List;

public final class b_2<E> extends AbstractList<E> {
    private final List<E> entries;

    public b_2(E[] values) {
        this.entries = List.of(values);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }

    public int a() {
        return size();
    }
}
