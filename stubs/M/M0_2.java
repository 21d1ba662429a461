// Stand-in for a CameraX lazy config flag (recovered name M.M0_2); leftover only.
package M;

public class M0_2 {
    public boolean c() {
        return false;
    }
}
