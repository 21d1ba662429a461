// Stand-in for kotlin.SafePublicationLazyImpl (recovered name o2.h_2); W = initializer, X = value or o2.k_2.a.
package o2;

public final class h_2 implements c_2 {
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
