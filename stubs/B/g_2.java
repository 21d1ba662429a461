// Stand-in for androidx.appcompat.app.AlertDialog.Builder (recovered name B.g_2); builds a real MaterialAlertDialogBuilder from its params.
package B;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class g_2 {
    public final Object X = new h.b_2();
    private final Context context;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;

    public g_2(Context context) {
        this.context = context;
    }

    // setPositiveButton
    public g_2 e(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    // create() followed by show()
    public AlertDialog b() {
        h.b_2 params = (h.b_2) X;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        if (params.d != null) {
            builder.setTitle(params.d);
        }
        if (params.f != null) {
            builder.setMessage(params.f);
        }
        if (params.l != null) {
            if (params.p) {
                builder.setSingleChoiceItems(params.l, params.q, params.n);
            } else {
                builder.setItems(params.l, params.n);
            }
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (params.i != null) {
            // The negative button gets a null listener here, so a tap only dismisses the dialog;
            // AlertDialog.Builder would also call any listener given to setNegativeButton.
            builder.setNegativeButton(params.i, null);
        }
        return builder.show();
    }
}
