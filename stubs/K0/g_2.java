// Stand-in for kotlin.NoWhenBranchMatchedException (recovered name K0.g_2); leftover only.
package K0;

public class g_2 extends RuntimeException {
    public g_2() {
    }
}
