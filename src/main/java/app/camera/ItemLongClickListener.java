/*
 * Long-click listener for one site row that passes its SiteSummary to the adapter's actions
 * handler.
 */
package app.camera;

import android.view.View;

import app.site.data.SiteSummary;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final SiteSummary item;
    public final SiteListAdapter adapter;

    public ItemLongClickListener(
            SiteListAdapter siteListAdapter, SiteSummary siteSummary
    ) {
        this.adapter = siteListAdapter;
        this.item = siteSummary;
    }

    @Override
    public final boolean onLongClick(View view) {
        SiteSummary siteSummary = this.item;
        this.adapter.actions
                .g(siteSummary);
        // Returning true marks the long press as consumed.
        return true;
    }
}
