// Stand-in for androidx.camera.video.Recorder (recovered name d0.u_2); leftover only.
package d0;

public class u_2 {
    public i0.t_2 s;
    public Q.h_2 d;
}
