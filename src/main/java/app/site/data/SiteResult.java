package app.site.data;

/** Outcome of creating a site: Created, Restored, Duplicate or Invalid. */
public interface SiteResult {
}
