// Stand-in for androidx.fragment.app.FragmentManager (recovered name b1.H_2); leftover only.
package b1;

import java.util.ArrayDeque;

public class H_2 {
    /** Launched fragment infos, oldest first. */
    public final ArrayDeque<Object> C = new ArrayDeque<>();
    public final Store c = new Store();

    /** FragmentStore; g(who) = findFragmentByWho. */
    public static final class Store {
        public q_2 g(String who) {
            return null;
        }
    }
}
