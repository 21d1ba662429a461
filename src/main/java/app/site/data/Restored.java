/*
 * Wraps a Site as the Restored variant of SiteResult. Equality compares only the wrapped sites,
 * and hashCode uses the site's hash.
 */
package app.site.data;

import kotlin.jvm.internal.Intrinsics;

public final class Restored implements SiteResult {
    public final Site site;

    public Restored(Site site) {
        this.site = site;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Restored)) {
            return false;
        }
        Restored restored = (Restored) obj;
        if (!Intrinsics.areEqual(this.site, restored.site)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null site makes this throw NullPointerException, while equals still compares a null
        // site safely.
        return this.site.hashCode();
    }

    @Override
    public final String toString() {
        return "Restored(site=" + this.site + ")";
    }
}
