/*
 * Holds a number that is already taken, in the same shape as Ok. Equality and hash depend only on
 * the number, and a Used never equals an Ok with the same number because equals checks the class.
 */
package app.site.data;

/** 이미 쓰인 번호. */
public final class Used implements NumberResult {
    public final int number;

    public Used(int number) {
        this.number = number;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Used)) {
            return false;
        }
        Used used = (Used) obj;
        return this.number == used.number;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.number);
    }

    @Override
    public final String toString() {
        return "Used(number=" + this.number + ")";
    }
}
