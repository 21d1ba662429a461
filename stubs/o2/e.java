// Stand-in for kotlin.Pair (recovered name o2.e); X = first, Y = second.
package o2;

import java.util.Objects;

/**
 * Unlike kotlin.Pair, which implements Serializable, this stub implements no Serializable
 * interface.
 */
public final class e {
    public final Object X;
    public final Object Y;

    public e(Object first, Object second) {
        this.X = first;
        this.Y = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof e)) return false;
        e that = (e) other;
        return Objects.equals(X, that.X) && Objects.equals(Y, that.Y);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(X) * 31 + Objects.hashCode(Y);
    }

    @Override
    public String toString() {
        return "(" + X + ", " + Y + ")";
    }
}
