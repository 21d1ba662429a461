package callbacks;

import app.site.data.SiteSummary;

/** A long press on a site row. */
public interface ActionHandler {
    void g(SiteSummary summary);
}
