// Stand-in for a data-store creation resolver (recovered name d0.F_2); leftover only.
package d0;

public class F_2 {
    public F_2(Object context, Object start, Object block) {
    }
}
