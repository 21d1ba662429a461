// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder (recovered name X1.b_2).
package X1;

import android.content.Context;

public class b_2 extends B.g_2 {
    public b_2(Context context) {
        super(context);
    }
}
