/*
 * Immutable snapshot of one sites row as read by PhotoRepository.readSite, with fields in
 * siteColumns order. Equality compares every field, so a Site read before a reservation does not
 * equal one read after it: next_number and updated_at change.
 */
package app.site.data;

import java.util.Objects;

/** 작업 단위가 되는 현장. */
public final class Site {
    public final long id;
    public final String name;
    public final String folder;
    /**
     * This is the stored next_number. reserve sets it to the reserved number plus one, and
     * rollbackNextNumber may lower it. Callers that need the actual free number pass it through
     * nextAvailableNumber.
     */
    public final int nextNumber;
    public final boolean archived;
    public final long createdAt;
    public final long updatedAt;

    public Site(long id, String name, String folder, int nextNumber, boolean archived, long createdAt, long updatedAt) {
        this.id = id;
        this.name = name;
        this.folder = folder;
        this.nextNumber = nextNumber;
        this.archived = archived;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Site)) {
            return false;
        }
        Site site = (Site) obj;
        return this.id == site.id
                && Objects.equals(this.name, site.name)
                && Objects.equals(this.folder, site.folder)
                && this.nextNumber == site.nextNumber
                && this.archived == site.archived
                && this.createdAt == site.createdAt
                && this.updatedAt == site.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before the
        // next field is added. It covers the same fields that equals compares.
        int d = (Integer.hashCode(this.nextNumber) + (this.folder.hashCode() + (this.name.hashCode() + Long.hashCode(this.id) * 31) * 31) * 31) * 31;
        return Long.hashCode(this.updatedAt) + ((Long.hashCode(this.createdAt) + ((Boolean.hashCode(this.archived) + d) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Site(id=" + this.id + ", name=" + this.name + ", folder=" + this.folder + ", nextNumber=" + this.nextNumber + ", archived=" + this.archived + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }
}
