// Stand-in for kotlin.io.CloseableKt.closeFinally (recovered name I1.f_2); p() is a leftover-only main-thread check.
package I1;

import java.io.Closeable;

public final class f_2 {
    private f_2() {
    }

    public static void q(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static void p() {
    }
}
