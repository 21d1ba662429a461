// Stand-in for a CameraX session config spec (recovered name M.N0_2); leftover only.
package M;

public class N0_2 {
    /** Requested operating mode. */
    public int h;
}
