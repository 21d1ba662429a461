// Stand-in for a string-concatenation helper (recovered name A.e).
package A;

public final class e {
    private e() {}

    public static String j(String text, int value) {
        return text + value;
    }
}
