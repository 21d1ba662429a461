// Stand-in for kotlin.text.StringsKt (recovered name L2.c_2).
package L2;

import kotlin.text.StringsKt;

public final class c_2 {
    private c_2() {}

    /** padEnd(text, length, ' '). */
    public static String g0(String text, int length) {
        return StringsKt.padEnd(text, length, ' ');
    }

    /** padStart(text, length, '0'). */
    public static String h0(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    /** take(text, n). */
    public static String n0(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** trim(text). */
    public static CharSequence o0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
