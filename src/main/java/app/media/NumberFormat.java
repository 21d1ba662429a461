package app.media;

/** How the number is written on the photo: a prefix, and whether it is padded to four digits. */
public enum NumberFormat {
    NO_PADDED("No.0001", "No.", true),
    NO_PLAIN("No.1", "No.", false),
    PADDED("0001", "", true),
    PLAIN("1", "", false);

    public static final v2.b_2 ENTRIES = new v2.b_2(values());

    public final String label;
    public final String prefix;
    public final boolean zeroPad;

    NumberFormat(String label, String prefix, boolean zeroPad) {
        this.label = label;
        this.prefix = prefix;
        this.zeroPad = zeroPad;
    }
}
