// Stand-in for androidx.camera.core.ImageAnalysisAbstractAnalyzer (recovered name G.h0_2); leftover only.
package G;

public class h0_2 {
    public final Object W = new Object();
    public int Y;

    public void i(M.p0_2 reader) {
    }
}
