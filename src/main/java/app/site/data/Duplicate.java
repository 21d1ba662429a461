/*
 * Wraps a Site as the Duplicate variant of SiteResult. Equality and hashing depend only on the
 * wrapped site, so two Duplicates built from equal sites are interchangeable as map keys.
 */
package app.site.data;

import kotlin.jvm.internal.Intrinsics;

public final class Duplicate implements SiteResult {
    public final Site site;

    public Duplicate(Site site) {
        this.site = site;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duplicate)) {
            return false;
        }
        Duplicate duplicate = (Duplicate) obj;
        if (!Intrinsics.areEqual(this.site, duplicate.site)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when site is null, while Intrinsics.areEqual in equals
        // handles a null site.
        return this.site.hashCode();
    }

    @Override
    public final String toString() {
        return "Duplicate(site=" + this.site + ")";
    }
}
