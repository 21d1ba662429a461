/*
 * Holds the edit-number dialog's views: NumberEditTask puts root into the dialog, writes and reads
 * the number in input, and shows every error on inputLayout.
 */
package app.databinding;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of the edit-number dialog (layout 0x7f0b002e). */
public final class DialogInputBinding {
    public final LinearLayout root;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final int kind;

    public DialogInputBinding(LinearLayout root, TextInputEditText input, TextInputLayout inputLayout, int kind) {
        this.root = root;
        this.input = input;
        this.inputLayout = inputLayout;
        this.kind = kind;
    }
}
