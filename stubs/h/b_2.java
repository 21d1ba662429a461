// Stand-in for androidx.appcompat.app.AlertController.AlertParams (recovered name h.b_2): the dialog parameters set by callers.
package h;

import android.content.DialogInterface;

public class b_2 {
    public CharSequence d;
    public CharSequence f;
    public CharSequence i;
    public CharSequence[] l;
    public DialogInterface.OnClickListener n;
    public boolean p;
    public int q = -1;
}
