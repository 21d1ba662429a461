// Stand-in for androidx.camera.core.impl.utils.futures SettableFuture (recovered name W.m_2); leftover only.
package W;

public class m_2 {
    public s0.i o;
}
