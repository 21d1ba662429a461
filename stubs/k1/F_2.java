// Stand-in for AsyncListDiffer's list listener bound to an adapter (recovered name k1.F_2).
package k1;

public class F_2 {
    private final M_2 adapter;

    public F_2(M_2 adapter) {
        this.adapter = adapter;
    }

    // Called after the differ's list changed.
    public void a() {
        adapter.notifyDataSetChanged();
    }
}
