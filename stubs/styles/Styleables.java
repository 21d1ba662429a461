// Stand-in for com.google.android.material.R.styleable (made-up name styles.Styleables).
package styles;

public final class Styleables {
    public static final int[] CALENDAR_ITEM = com.google.android.material.R.styleable.MaterialCalendarItem;

    private Styleables() {
    }
}
