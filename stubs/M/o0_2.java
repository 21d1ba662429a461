// Stand-in for androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener (recovered name M.o0_2).
package M;

public interface o0_2 {
    void b(p0_2 reader);
}
