/*
 * Holds one row of the photos table as an immutable value with equality over all eleven fields.
 * Only numberedUri, error and captureSpec are treated as nullable: hashCode calls hashCode
 * directly on folder, originalUri, originalName and state, so those four must be non-null.
 */
package app.site.data;

import kotlin.jvm.internal.Intrinsics;

import support.DataClassSupport;

public final class PhotoRecord {
    public final String captureSpec;
    public final String error;
    public final long id;
    public final String folder;
    public final String numberedUri;
    public final String originalName;
    public final String originalUri;
    public final int number;
    public final PhotoState state;
    public final long takenAt;
    public final long siteId;

    /**
     * The parameter order follows the photos table's column order, not the order in which the
     * fields are declared.
     */
    public PhotoRecord(long id, long siteId, int number, String folder, String originalUri, String originalName, String numberedUri, PhotoState state, String error, long takenAt, String captureSpec) {
        this.id = id;
        this.siteId = siteId;
        this.number = number;
        this.folder = folder;
        this.originalUri = originalUri;
        this.originalName = originalName;
        this.numberedUri = numberedUri;
        this.state = state;
        this.error = error;
        this.takenAt = takenAt;
        this.captureSpec = captureSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoRecord)) {
            return false;
        }
        PhotoRecord photoRecord = (PhotoRecord) obj;
        // Primitives and the enum state are compared with !=, while strings go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.id != photoRecord.id) {
            return false;
        }
        if (this.siteId != photoRecord.siteId) {
            return false;
        }
        if (this.number != photoRecord.number) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folder, photoRecord.folder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalUri, photoRecord.originalUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalName, photoRecord.originalName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberedUri, photoRecord.numberedUri)) {
            return false;
        }
        if (this.state != photoRecord.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, photoRecord.error)) {
            return false;
        }
        if (this.takenAt != photoRecord.takenAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.captureSpec, photoRecord.captureSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order, multiplying the running value by 31 before each
        // addition; with id 1 and siteId 2, the start value is (2 + 1×31)×31 = 1023.
        int b2 = DataClassSupport.hashInt(this.number, (Long.hashCode(this.siteId) + (Long.hashCode(this.id) * 31)) * 31, 31);
        int hashCode = this.originalName.hashCode();
        String numbered = this.numberedUri;
        int hashCode3 = this.state.hashCode();
        // A null numberedUri contributes 0; the chain continues through folder, originalUri,
        // originalName, numberedUri and state.
        int hashCode4 = (hashCode3 + ((numbered == null ? 0 : numbered.hashCode()) + ((hashCode + ((this.originalUri.hashCode() + ((this.folder.hashCode() + b2) * 31)) * 31)) * 31)) * 31);
        String str = this.error;
        int hashCode5 = Long.hashCode(this.takenAt);
        String str2 = this.captureSpec;
        int i2 = 0;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        // A null error or captureSpec adds 0, and captureSpec is added last without a further
        // multiplication.
        return ((hashCode5 + (((str == null ? 0 : str.hashCode()) + hashCode4) * 31)) * 31) + i2;
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order, and StringBuilder writes any null field as
        // "null".
        StringBuilder sb = new StringBuilder("PhotoRecord(id=");
        sb.append(this.id);
        sb.append(", siteId=");
        sb.append(this.siteId);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", folder=");
        sb.append(this.folder);
        sb.append(", originalUri=");
        sb.append(this.originalUri);
        sb.append(", originalName=");
        sb.append(this.originalName);
        sb.append(", numberedUri=");
        sb.append(this.numberedUri);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", takenAt=");
        sb.append(this.takenAt);
        sb.append(", captureSpec=");
        return DataClassSupport.appendAndClose(sb, this.captureSpec, ")");
    }
}
