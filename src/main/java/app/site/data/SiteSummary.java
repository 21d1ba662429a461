/*
 * Per-site aggregate built by PhotoRepository.listSiteSummaries: the Site row, the first free
 * number computed from it, the count of non-reserved photos and the newest taken_at among them.
 * Equality and hash cover all four fields.
 */
package app.site.data;

import java.util.Objects;

/** 현장 한 건의 집계. */
public final class SiteSummary {
    public final Site site;
    /**
     * Can be larger than site.nextNumber, because it skips numbers already present in photos at or
     * above the stored value.
     */
    public final int nextNumber;
    public final int photoCount;
    // nullable
    public final Long lastTakenAt;

    public SiteSummary(Site site, int nextNumber, int photoCount, Long lastTakenAt) {
        this.site = site;
        this.nextNumber = nextNumber;
        this.photoCount = photoCount;
        this.lastTakenAt = lastTakenAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteSummary)) {
            return false;
        }
        SiteSummary siteSummary = (SiteSummary) obj;
        return Objects.equals(this.site, siteSummary.site)
                && this.nextNumber == siteSummary.nextNumber
                && this.photoCount == siteSummary.photoCount
                && Objects.equals(this.lastTakenAt, siteSummary.lastTakenAt);
    }

    @Override
    public final int hashCode() {
        int d = (Integer.hashCode(this.photoCount) + (Integer.hashCode(this.nextNumber) + this.site.hashCode() * 31) * 31) * 31;
        Long l = this.lastTakenAt;
        return d + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "SiteSummary(site=" + this.site + ", nextNumber=" + this.nextNumber + ", photoCount=" + this.photoCount + ", lastTakenAt=" + this.lastTakenAt + ")";
    }
}
