package app.media;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable label settings. All three fields must be non-null.
 */
public final class LabelStyle {
    public final NumberPosition position;
    public final NumberSize size;
    public final NumberFormat format;
    public LabelStyle(NumberPosition position, NumberSize size, NumberFormat format) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(format, "format");
        this.position = position;
        this.size = size;
        this.format = format;
    }
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LabelStyle)) return false;
        LabelStyle that = (LabelStyle) o;
        // Fields are compared by reference, so equal styles must share the same instance for each
        // field.
        if (this.position != that.position) return false;
        if (this.size != that.size) return false;
        if (this.format != that.format) return false;
        return true;
    }
    @Override public int hashCode() {
        int r = this.position.hashCode();
        r = r*31 + this.size.hashCode();
        r = r*31 + this.format.hashCode();
        return r;
    }
    @Override public String toString() {
        return "LabelStyle(position=" + position + ", size=" + size + ", format=" + format + ")";
    }
}
