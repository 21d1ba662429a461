/*
 * Wraps a Site as the Created variant of SiteResult. Two instances are equal exactly when their
 * sites are equal, and hashCode uses the site's own hash.
 */
package app.site.data;

import kotlin.jvm.internal.Intrinsics;

public final class Created implements SiteResult {
    public final Site site;

    public Created(Site site) {
        this.site = site;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof Created)) {
            return false;
        }
        Created created = (Created) obj;
        if (!Intrinsics.areEqual(this.site, created.site)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls the site's hashCode directly, so a null site throws here even though equals
        // accepts it.
        return this.site.hashCode();
    }

    @Override
    public final String toString() {
        return "Created(site=" + this.site + ")";
    }
}
