// Stand-in for androidx.activity.result.ActivityResult (recovered name d.a_2); leftover only.
package d;

import android.content.Intent;

public class a_2 {
    /** resultCode. */
    public int W;
    /** data. */
    public Intent X;
}
