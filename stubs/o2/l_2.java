// Stand-in for kotlin.Unit (recovered name o2.l_2).
package o2;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
