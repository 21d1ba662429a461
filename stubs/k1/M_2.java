// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter (recovered name k1.M_2); hands the real adapter calls to a/c/d.
package k1;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class M_2 extends RecyclerView.Adapter<m0_2> {
    public abstract int a();

    public abstract void c(m0_2 holder, int position);

    public abstract m0_2 d(ViewGroup parent);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(m0_2 holder, int position) {
        c(holder, position);
    }

    /**
     * viewType is ignored here, so every item gets the same holder kind.
     */
    @Override
    public m0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }
}
