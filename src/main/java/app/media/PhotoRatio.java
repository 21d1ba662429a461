/*
 * Settings reads an absent or unknown photo_ratio as RATIO_4_3, the first entry, so the
 * declaration order matters.
 */
package app.media;

/** Photo and preview ratio; longSide:shortSide. */
public enum PhotoRatio {
    RATIO_4_3("4:3", 4, 3),
    RATIO_16_9("16:9", 16, 9),
    RATIO_1_1("1:1", 1, 1);

    public static final v2.b_2 ENTRIES = new v2.b_2(values());

    public final String label;
    public final int longSide;
    public final int shortSide;

    PhotoRatio(String label, int longSide, int shortSide) {
        this.label = label;
        this.longSide = longSide;
        this.shortSide = shortSide;
    }
}
