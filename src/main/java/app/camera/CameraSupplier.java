/*
 * Deferred action for the camera screen that returns Unit. Action 0 refreshes flash mode and photo
 * ratio, and any other value records a preference flag and then requests the camera permission.
 */
package app.camera;

import android.content.SharedPreferences;

import android.Manifest;

import app.settings.Settings;
import kr.zensavan.app.ui.CameraActivity;
import kotlin.Unit;

public final class CameraSupplier implements C2.a_2 {
    public final int action;
    public final CameraActivity activity;

    public CameraSupplier(CameraActivity cameraActivity, int action) {
        this.action = action;
        this.activity = cameraActivity;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                CameraActivity cameraActivity = this.activity;
                cameraActivity.updateFlashMode();
                cameraActivity.applyRatioChange();
                return unit;
            default:
                CameraActivity cameraActivity2 = this.activity;
                Settings settings = cameraActivity2.app().getSettings();
                SharedPreferences.Editor edit = settings.prefs.edit();
                // The flag is saved with apply() before the permission launcher runs, so it is set
                // whatever the user answers.
                edit.putBoolean("permission_notice_shown", true);
                edit.apply();
                cameraActivity2.permissionLauncher.launch(Manifest.permission.CAMERA);
                return unit;
        }
    }
}
