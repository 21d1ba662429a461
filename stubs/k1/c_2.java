// Stand-in for AsyncDifferConfig's shared diff-executor holder (recovered name k1.c_2).
package k1;

import java.util.concurrent.ExecutorService;

public final class c_2 {
    public static final Object a = new Object();
    public static ExecutorService b;

    private c_2() {
    }
}
