package app.camera;

import app.site.data.SiteSummary;
import kr.zensavan.app.ui.MainActivity;

/** A tap on a site row opens that site's camera screen. */
public final class ClickHandler {
    public final MainActivity activity;

    public ClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final void g(SiteSummary summary) {
        this.activity.openCamera(summary.site);
    }
}
