package app.camera;

import android.widget.LinearLayout;

import k1.m0_2;

public final class ItemViewHolder extends m0_2 {
    public final I1.m_2 binding;

    public ItemViewHolder(
            I1.m_2 itemBinding
    ) {
        // The binding's X root becomes the holder's item view.
        super((LinearLayout) itemBinding.X);
        this.binding = itemBinding;
    }
}
