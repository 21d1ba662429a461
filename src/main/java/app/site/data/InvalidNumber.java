/*
 * Represents a requested number outside 1 to 999999 as a stateless result. Every instance equals
 * every other, so the hash is a constant.
 */
package app.site.data;

/** 입력 번호가 1~999999 범위를 벗어남. */
public final class InvalidNumber implements NumberResult{
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InvalidNumber);
    }

    @Override
    public final int hashCode() {
        return 1726075065;
    }

    @Override
    public final String toString() {
        return "Invalid(message=1~999999 사이로 입력하세요.)";
    }
}
