// Stand-in for androidx.camera.video.internal.encoder.EncoderImpl (recovered name i0.t_2); leftover only.
package i0;

import java.util.concurrent.Executor;

public class t_2 {
    public final Object b = new Object();
    public Executor h;
    public Object t;
    public Q.h_2 u;

    public Object l(Long timestampUs) {
        return null;
    }
}
