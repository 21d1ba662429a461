package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one site row (layout 0x7f0b0032): the row, the site name and the detail line. */
public final class SiteRowBinding {
    public final LinearLayout root;
    public final TextView name;
    public final TextView detail;
    public final int kind;

    public SiteRowBinding(LinearLayout root, TextView name, TextView detail, int kind) {
        this.root = root;
        this.name = name;
        this.detail = detail;
        this.kind = kind;
    }
}
