/*
 * Inflates the new-site layout and looks up its fields by id. SiteDialogSubmitTask shows name
 * errors on nameLayout and any other field's errors on numberLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.zensavan.app.R;

/** Views of the new-site dialog: the site name and its start number. */
public final class SiteDialogBinding {
    public final LinearLayout root;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText numberInput;
    public final TextInputLayout numberLayout;

    public SiteDialogBinding(LayoutInflater inflater) {
        // No parent is given, so the view is free to become a dialog's content; the cast below
        // needs the layout's top view to be a LinearLayout.
        View view = inflater.inflate(R.layout.dialog_site, null, false);
        this.root = (LinearLayout) view;
        this.nameInput = view.findViewById(R.id.name_input);
        this.nameLayout = view.findViewById(R.id.name_layout);
        this.numberInput = view.findViewById(R.id.start_input);
        this.numberLayout = view.findViewById(R.id.start_layout);
    }
}
