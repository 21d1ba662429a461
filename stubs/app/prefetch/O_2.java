// Stand-in for a camera-pipe image reader forwarder (recovered name app.prefetch.O_2); leftover only.
package app.prefetch;

public class O_2 {
    public Listener c;

    /** c(image) = onImage. */
    public interface Listener {
        void c(G.c0_2 image);
    }
}
