// Stand-in for androidx.camera.video.internal.encoder.EncoderImpl input source (recovered name i0.p_2); leftover only.
package i0;

public class p_2 {
    /** The encoder this source belongs to (Z.h is its executor). */
    public t_2 Z;
}
