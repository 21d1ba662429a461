package glyphs;

import java.util.List;

/** The letters N U M E R O of the wordmark, in drawing order. */
public final class Glyphs {
    public static final List<Glyph> ALL = List.of(
            new Glyph(0f, 84f), new Glyph(128f, 84f), new Glyph(256f, 100f),
            new Glyph(400f, 76f), new Glyph(520f, 80f), new Glyph(644f, 100f));

    private Glyphs() {
    }
}
