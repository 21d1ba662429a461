/*
 * For either type value, takes an Integer argument, reloads the activity's latest photo and
 * returns Unit; both branches do the same work.
 */
package app.camera;

import kr.zensavan.app.ui.CameraActivity;
import kotlin.Unit;

public final class CameraCallback implements C2.l_2 {
    public final int type;
    public final CameraActivity activity;

    public CameraCallback(CameraActivity cameraActivity, int type) {
        this.type = type;
        this.activity = cameraActivity;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.type) {
            case 0:
                ((Integer) obj).intValue();
                CameraActivity cameraActivity = this.activity;
                cameraActivity.loadLatestPhoto();
                return Unit.INSTANCE;
            default:
                ((Integer) obj).intValue();
                CameraActivity cameraActivity2 = this.activity;
                cameraActivity2.loadLatestPhoto();
                return Unit.INSTANCE;
        }
    }
}
