// Stand-in for kotlin.jvm.internal.Intrinsics.sanitizeStackTrace (recovered name D2.h_2), which the library keeps
// package-private; the leftover FutureListenerTask calls it. Returns the throwable unchanged.
package D2;

public final class h_2 {
    private h_2() {}

    public static Throwable g(Throwable throwable, String classNameToDrop) {
        return throwable;
    }
}
