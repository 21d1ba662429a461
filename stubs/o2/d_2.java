// Stand-in for kotlin.LazyThreadSafetyMode (recovered name o2.d_2).
package o2;

public enum d_2 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
