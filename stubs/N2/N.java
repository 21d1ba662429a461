// Stand-in for kotlinx.coroutines.Dispatchers (recovered name N2.N); a = Default.
package N2;

public final class N {
    public static final U2.e a = new U2.e();

    private N() {}
}
