/*
 * Click listener for one site row that passes its SiteSummary to the adapter's clickHandler.
 * SiteListAdapter creates a new one on each bind.
 */
package app.camera;

import android.view.View;

import app.site.data.SiteSummary;

public final class ItemClickListener implements View.OnClickListener {
    public final SiteSummary item;
    public final SiteListAdapter adapter;

    public ItemClickListener(
            SiteListAdapter siteListAdapter,
            SiteSummary siteSummary
    ) {
        this.adapter = siteListAdapter;
        this.item = siteSummary;
    }

    @Override
    public final void onClick(View view) {
        SiteSummary siteSummary = this.item;
        this.adapter.clickHandler
                .g(siteSummary);
    }
}
