// Stand-in for androidx.fragment.app.Fragment (recovered name b1.q_2); leftover only.
package b1;

import android.content.Intent;

public class q_2 {
    /** onActivityResult(requestCode, resultCode, data). */
    public void p(int requestCode, int resultCode, Intent data) {
    }

    /** onRequestPermissionsResult(requestCode, permissions, grantResults). */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
