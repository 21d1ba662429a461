// Stand-in for kotlin.UnsafeLazyImpl (recovered name o2.m_2); W = initializer, X = value or o2.k_2.a.
package o2;

public final class m_2 implements c_2 {
    public C2.a_2 W;
    public Object X = k_2.a;

    @Override
    public synchronized Object getValue() {
        if (X == k_2.a) {
            X = W.a();
            W = null;
        }
        return X;
    }

    @Override
    public boolean isInitialized() {
        return X != k_2.a;
    }
}
