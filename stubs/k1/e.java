// Stand-in for androidx.recyclerview.widget.AsyncListDiffer (recovered name k1.e): holds the current list and notifies its listeners.
package k1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class e {
    public static final Object h = new Object();

    public final List<F_2> d = new CopyOnWriteArrayList<>();
    public volatile List<Object> f = Collections.emptyList();

    public e(Executor mainThreadExecutor, Executor backgroundExecutor) {
    }

    // Replaces the current list (null means empty) and notifies every listener.
    public void a(List<?> newList) {
        f = newList == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<Object>(newList));
        for (F_2 listener : d) {
            listener.a();
        }
    }
}
