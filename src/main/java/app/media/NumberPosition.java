package app.media;

/** Corner of the numbered copy where the label is drawn. */
public enum NumberPosition {
    BOTTOM_RIGHT("오른쪽 아래"),
    BOTTOM_LEFT("왼쪽 아래"),
    TOP_RIGHT("오른쪽 위"),
    TOP_LEFT("왼쪽 위");

    public static final v2.b_2 ENTRIES = new v2.b_2(values());

    public final String label;

    NumberPosition(String label) {
        this.label = label;
    }
}
