// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (recovered name k1.m0_2).
package k1;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class m0_2 extends RecyclerView.ViewHolder {
    public m0_2(View itemView) {
        super(itemView);
    }
}
