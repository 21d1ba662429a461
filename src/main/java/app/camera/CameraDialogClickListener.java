/*
 * Dialog click handler whose target object changes meaning with type, so each branch casts target
 * before acting on it.
 */
package app.camera;

import android.content.DialogInterface;

import java.util.List;

import app.camera.util.CameraUtils;
import app.site.data.Site;
import kr.zensavan.app.ui.CameraActivity;

/**
 * Type 0 reopens the input dialog for the screen's site. Type 1 runs a CameraSupplier. Other
 * types run the action of the chosen list item.
 */
public final class CameraDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Must be a CameraActivity for type 0, a CameraSupplier for type 1, and a list of pairs
     * otherwise, or the casts in onClick throw.
     */
    public final Object target;

    public CameraDialogClickListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                CameraActivity cameraActivity = (CameraActivity) this.target;
                Site site = cameraActivity.site;
                // With no site loaded yet the click does nothing. CameraCallback type 0 reloads
                // the latest photo afterwards.
                if (site != null) {
                    CameraUtils.showInputDialog(cameraActivity, site, new CameraCallback(cameraActivity, 0));
                    return;
                }
                return;
            case 1:
                ((CameraSupplier) this.target).a();
                return;
            default:
                ((C2.a_2) ((kotlin.Pair) ((List) this.target).get(which)).getSecond()).a();
                return;
        }
    }
}
