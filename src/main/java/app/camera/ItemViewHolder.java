package app.camera;

import app.databinding.SiteRowBinding;

import k1.m0_2;

public final class ItemViewHolder extends m0_2 {
    public final SiteRowBinding binding;

    public ItemViewHolder(
            SiteRowBinding itemBinding
    ) {
        // The binding's root becomes the holder's item view.
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
