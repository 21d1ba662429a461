// Stand-in for kotlin.UNINITIALIZED_VALUE (recovered name o2.k_2).
package o2;

public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {}
}
