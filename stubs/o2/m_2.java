// Stand-in for kotlin.UnsafeLazyImpl (recovered name o2.m_2); leftover only: W = initializer, X = value.
package o2;

public final class m_2 extends h_2 {
}
