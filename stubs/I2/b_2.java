// Stand-in for kotlin.ranges.IntProgressionIterator (recovered name I2.b_2).
// W = step, X = finalElement, Y = hasNext, Z = next (read and written by app.media.FileNames).
package I2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class b_2 implements Iterator<Integer> {
    public final int W;
    public final int X;
    public boolean Y;
    public int Z;

    public b_2(int first, int last, int step) {
        this.W = step;
        this.X = last;
        this.Y = step > 0 ? first <= last : first >= last;
        this.Z = Y ? first : last;
    }

    @Override
    public boolean hasNext() {
        return Y;
    }

    @Override
    public Integer next() {
        int value = Z;
        if (value == X) {
            if (!Y) throw new NoSuchElementException();
            Y = false;
        } else {
            Z += W;
        }
        return value;
    }
}
