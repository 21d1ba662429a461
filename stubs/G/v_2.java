// Stand-in for a future resolver (recovered name G.v_2); leftover only.
package G;

public class v_2 {
    public v_2(int kind, Object target, String tag) {
    }
}
