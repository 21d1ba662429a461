// Stand-in for kotlin.SafePublicationLazyImpl (recovered name o2.h_2); leftover only: W = initializer, X = value.
package o2;

public class h_2 implements c_2 {
    public C2.a_2 W;
    public Object X;

    @Override
    public Object getValue() {
        return X;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }
}
