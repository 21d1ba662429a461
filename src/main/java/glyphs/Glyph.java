package glyphs;

/** One letter of the wordmark: its left edge and width in wordmark units (744 across). */
public final class Glyph {
    public final float offset;
    public final float width;

    public Glyph(float offset, float width) {
        this.offset = offset;
        this.width = width;
    }
}
