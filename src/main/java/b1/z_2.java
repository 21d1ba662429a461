/*
 * Holds the given manager, a flag that starts false, a copy-on-write list and a field c that
 * starts unset.
 */
package b1;

import java.util.concurrent.CopyOnWriteArrayList;

public final class z_2 {
    public D2.g_2 c;
    public final H_2 d;
    public boolean a;
    public final CopyOnWriteArrayList b;

    public z_2(H_2 manager) {
        this.d = manager;
        this.a = false;
        this.b = new CopyOnWriteArrayList();
    }
}
