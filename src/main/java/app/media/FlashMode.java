package app.media;

/** Flash setting of the camera screen, cycled by its flash button. */
public enum FlashMode {
    OFF("플래시 끔"),
    AUTO("플래시 자동"),
    ON("플래시 켬"),
    TORCH("조명 켬");

    public static final v2.b_2 ENTRIES = new v2.b_2(values());

    public final String label;

    FlashMode(String label) {
        this.label = label;
    }
}
