/*
 * Receives one result and delivers it to the requester recorded first in the manager's queue C. W
 * fixes the branch: 0 takes a map of permission names to booleans, and 1 and other values take a
 * result object whose W and X are passed on with the stored request code. Each branch removes the
 * head of C and resolves the stored id through manager.c. It logs a warning and stops if the queue
 * was empty or the id no longer resolves.
 */
package b1;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public final class y_2 implements d.b_2 {
    public final int W;
    public final H_2 X;

    public y_2(H_2 manager, int type) {
        this.W = type;
        this.X = manager;
    }

    @Override
    public final void a(Object result) {
        switch (this.W) {
            case 0:
                Map map = (Map) result;
                String[] empty = new String[0];
                String[] keys = (String[]) map.keySet().toArray(empty);
                // keys[i] and grantResults[i] describe the same entry because keySet and values of
                // one unchanged map iterate in the same order.
                ArrayList values = new ArrayList(map.values());
                int[] grantResults = new int[values.size()];
                for (int i = 0; i < values.size(); i++) {
                    // Granted maps to 0 and denied to -1, the values of PackageManager's
                    // PERMISSION_GRANTED and PERMISSION_DENIED.
                    grantResults[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
                }
                H_2 manager = this.X;
                // The head entry is removed before the lookup, so it is consumed even when the
                // lookup below fails.
                E_2 info = (E_2) manager.C.pollFirst();
                if (info == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                String who = info.W;
                q_2 requester = manager.c.g(who);
                // It logs only when the id no longer resolves.
                if (requester == null) {
                    Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
                    return;
                }
                requester.onRequestPermissionsResult(info.X, keys, grantResults);
                return;
            case 1:
                d.a_2 activityResult = (d.a_2) result;
                H_2 manager2 = this.X;
                E_2 info2 = (E_2) manager2.C.pollFirst();
                if (info2 == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String who2 = info2.W;
                int requestCode = info2.X;
                q_2 fragment = manager2.c.g(who2);
                if (fragment == null) {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who2);
                    return;
                }
                // Passed on with the request code from the queued entry, not one carried by the
                // result.
                fragment.p(requestCode, activityResult.W, activityResult.X);
                return;
            default:
                d.a_2 senderResult = (d.a_2) result;
                H_2 manager3 = this.X;
                E_2 info3 = (E_2) manager3.C.pollFirst();
                if (info3 == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    return;
                }
                String who3 = info3.W;
                int requestCode2 = info3.X;
                q_2 fragment2 = manager3.c.g(who3);
                if (fragment2 == null) {
                    Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who3);
                    return;
                }
                fragment2.p(requestCode2, senderResult.W, senderResult.X);
                return;
        }
    }
}
