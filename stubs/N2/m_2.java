// Stand-in for kotlinx.coroutines.CancellableContinuation (recovered name N2.m_2); l = resumeWith, n = cancel.
package N2;

public interface m_2 {
    void l(Object result);

    boolean n(Throwable cause);
}
