/*
 * g maps an option to its label by kind: 5 NumberFormat, 6 NumberPosition, 7 NumberSize, 8
 * PhotoRatio, 9 ShutterSound, and any other kind NumberedPhotoSize.
 */
package app.labels;

import app.media.NumberFormat;
import app.media.NumberPosition;
import app.media.NumberSize;
import app.media.NumberedPhotoSize;
import app.media.PhotoRatio;
import app.media.ShutterSound;

/** The label of an option shown in a choice dialog; kind says which option type. */
public final class OptionLabel implements C2.l_2 {
    public final int kind;

    public OptionLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object g(Object option) {
        // The option must be of the type its kind selects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 5:
                return ((NumberFormat) option).label;
            case 6:
                return ((NumberPosition) option).label;
            case 7:
                return ((NumberSize) option).label;
            case 8:
                return ((PhotoRatio) option).label;
            case 9:
                return ((ShutterSound) option).label;
            default:
                return ((NumberedPhotoSize) option).label;
        }
    }
}
