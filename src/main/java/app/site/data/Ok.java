/*
 * Holds a usable number in the NumberResult family. Equality and hash depend only on the number,
 * so two Ok values for the same number are interchangeable, for example as map keys.
 */
package app.site.data;

/** 사용 가능한 번호(실제 할당될 번호). */
public final class Ok implements NumberResult {
    public final int number;

    public Ok(int number) {
        this.number = number;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ok)) {
            return false;
        }
        Ok ok = (Ok) obj;
        return this.number == ok.number;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.number);
    }

    @Override
    public final String toString() {
        return "Ok(number=" + this.number + ")";
    }
}
