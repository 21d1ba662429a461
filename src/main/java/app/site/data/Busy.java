package app.site.data;

/** A number is reserved for the site right now, so its next number cannot change. */
public final class Busy implements NumberResult {
    public static final Busy INSTANCE = new Busy();

    private Busy() {
    }

    @Override
    public String toString() {
        return "Busy";
    }
}
