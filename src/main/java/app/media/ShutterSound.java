/*
 * Volume runs from 1.0 for ON down to 0 for OFF; an absent setting reads as ON, the first entry.
 */
package app.media;

/** Shutter sound volume. */
public enum ShutterSound {
    ON("켬", 1.0f),
    QUIET("작게", 0.3f),
    OFF("끔", 0f);

    public static final v2.b_2 ENTRIES = new v2.b_2(values());

    public final String label;
    public final float volume;

    ShutterSound(String label, float volume) {
        this.label = label;
        this.volume = volume;
    }
}
