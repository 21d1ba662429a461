// Stand-in for a kotlin Function1 lambda class (recovered name A.d1_2); leftover only, returns null.
package A;

public final class d1_2 implements C2.l_2 {
    public d1_2(int kind, Object target) {
    }

    @Override
    public Object g(Object value) {
        return null;
    }
}
