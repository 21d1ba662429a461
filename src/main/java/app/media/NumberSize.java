package app.media;

/** Label height as a share of the photo's shorter side. */
public enum NumberSize {
    SMALL("작게", 0.04f),
    MEDIUM("보통", 0.06f),
    LARGE("크게", 0.09f);

    public static final v2.b_2 ENTRIES = new v2.b_2(values());

    public final String label;
    public final float heightRatio;

    NumberSize(String label, float heightRatio) {
        this.label = label;
        this.heightRatio = heightRatio;
    }
}
