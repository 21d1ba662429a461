// Stand-in for androidx.work.Logger (recovered name z1.r_2); f = tagWithPrefix.
package z1;

public final class r_2 {
    private r_2() {}

    public static String f(String tag) {
        return "WM-" + (tag.length() >= 20 ? tag.substring(0, 20) : tag);
    }
}
