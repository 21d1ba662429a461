/*
 * Immutable pair of an optional label style and a required numbered photo size, with equality and
 * hashing over both fields, so two specs holding the same settings compare equal.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureSpec {
    public final LabelStyle style;
    public final NumberedPhotoSize numberedSize;
    public CaptureSpec(LabelStyle style, NumberedPhotoSize numberedSize) {
        // Only numberedSize is checked here; style may be null.
        Intrinsics.checkNotNullParameter(numberedSize, "numberedSize");
        this.style = style;
        this.numberedSize = numberedSize;
    }
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CaptureSpec)) return false;
        CaptureSpec that = (CaptureSpec) o;
        if (!Intrinsics.areEqual(this.style, that.style)) return false;
        if (this.numberedSize != that.numberedSize) return false;
        return true;
    }
    @Override public int hashCode() {
        // A null style hashes as 0, so the result is then just the size hash.
        int r = this.style == null ? 0 : this.style.hashCode();
        r = r*31 + this.numberedSize.hashCode();
        return r;
    }
    @Override public String toString() {
        return "CaptureSpec(style=" + style + ", numberedSize=" + numberedSize + ")";
    }
}
