// Stand-in for the data-class hashCode/toString helpers of the Kotlin compiler output (made-up name support.DataClassSupport).
package support;

public final class DataClassSupport {
    private DataClassSupport() {}

    /** (accumulated + value) * multiplier. */
    public static int hashInt(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }

    public static String appendAndClose(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
