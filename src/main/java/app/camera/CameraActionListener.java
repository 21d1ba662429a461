/*
 * Handles taps on the camera screen's controls, with one listener per control and the int action
 * choosing what a tap does. Most branches act on the CameraActivity directly: undo, open the last
 * photo, cycle the flash mode or photo ratio, retry numbering, open the app's system settings,
 * close, show dialogs, or take a photo. Settings changes are written to SharedPreferences first,
 * and only then is the activity asked to refresh.
 */
package app.camera;


import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.P_2;

import app.camera.util.CameraUtils;
import app.media.FlashMode;
import app.media.NumeroProcessor;
import app.media.PhotoRatio;
import app.media.ProcessingCoroutine;
import app.settings.Settings;
import app.site.data.Site;
import common.ResultFactory;
import kr.zensavan.app.ui.CameraActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CameraActionListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 8 pick a branch in onClick, and any other value takes a
     * photo.
     */
    public final int action;
    public final CameraActivity activity;

    public CameraActionListener(
            CameraActivity cameraActivity, int action
    ) {
        this.action = action;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(
            View view
    ) {
        switch (this.action) {
            case 0: {
                CameraActivity cameraActivity = this.activity;
                // Taps are ignored while an undo is in progress. Otherwise an undo coroutine
                // starts in the activity's lifecycle scope.
                if (!cameraActivity.isUndoInProgress) {
                    N2.E_2.v(
                            P_2.e(cameraActivity), null, null, new UndoCoroutine(
                                    cameraActivity, null, 0), 3);
                    return;
                }
                return;
            }
            case 1: {
                CameraActivity cameraActivity2 = this.activity;
                Uri uri = cameraActivity2.lastPhotoUri;
                // Does nothing until a photo has been taken. The viewing app is granted read
                // access to the uri.
                if (uri != null) {
                    Intent
                            viewIntent = new Intent(
                            "android.intent.action.VIEW").
                            setDataAndType(
                                    uri, "image/jpeg").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intrinsics.checkNotNullExpressionValue(
                            viewIntent, "addFlags(...)");
                    try {
                        cameraActivity2.startActivity(
                                viewIntent
                        );
                        return;
                    } catch (ActivityNotFoundException e) {
                        ResultFactory.showToast(
                                cameraActivity2, "사진을 열 앱이 없어요.");
                        return;
                    }
                }
                return;
            }
            case 2: {
                CameraActivity cameraActivity3 = this.activity;
                Settings settings = cameraActivity3
                        .app()
                        .getSettings();
                FlashMode flashMode = cameraActivity3
                        .app().getSettings()
                        .flashMode();
                v2.b_2
                        entries = FlashMode.ENTRIES;
                // Steps to the entry after the current ordinal, and the modulo wraps past the end.
                // For example, ordinal 2 with a divisor of 3 gives index 0, the first entry.
                FlashMode nextFlashMode = (FlashMode) entries.get((flashMode.ordinal() + 1) % entries.a());
                Intrinsics.checkNotNullParameter(
                        nextFlashMode, "v");
                SharedPreferences.Editor
                        edit = settings.prefs.edit();
                // Stored by the constant's name, not its ordinal, so the saved value follows
                // name().
                edit.putString("flash_mode", nextFlashMode.name());
                edit.apply();
                // Runs after apply(), which updates the in-memory preferences at once. Any read of
                // the preferences from here on sees the new mode.
                cameraActivity3.updateFlashMode();
                return;
            }
            case 3: {
                CameraActivity cameraActivity4 = this.activity;
                // A showing status message takes priority: a tap only clears it, and a retry needs
                // another tap.
                if (cameraActivity4.statusMessage != null) {
                    cameraActivity4.statusMessage = null;
                    cameraActivity4.updateStatusText();
                    return;
                }
                // A ProcessingCoroutine is launched on the processor's own scope only when at
                // least one numbering has failed. A toast then says the failed photos are being
                // renumbered.
                if (cameraActivity4.numberingFailedCount > 0) {
                    NumeroProcessor numeroProcessor = cameraActivity4.app().
                            getProcessor();
                    N2.B_2 scope = numeroProcessor.scope;
                    N2.E_2.v(
                            scope,
                            U2.d_2.Y, null,
                            new ProcessingCoroutine(
                                    numeroProcessor, null, 0), 2);
                    ResultFactory.showToast(
                            cameraActivity4, "실패한 사진을 다시 넘버링합니다.");
                    return;
                }
                return;
            }
            case 4: {
                CameraActivity cameraActivity5 = this.activity;
                // Opens the system detail screen for this app's own package, addressed by a
                // package: uri.
                cameraActivity5.startActivity(
                        new Intent(
                                "android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.fromParts(
                                        "package", cameraActivity5.getPackageName(), null)));
                return;
            }
            case 5: {
                this.activity.finish();
                return;
            }
            case 6: {
                // CameraSupplier with action 0 refreshes the activity's flash mode and photo ratio
                // when invoked.
                CameraUtils
                        .showSettingsDialog(
                                new CameraSupplier(
                                        this.activity, 0),
                                this.activity);
                return;
            }
            case 7: {
                CameraActivity cameraActivity6 = this.activity;
                Settings settings = cameraActivity6
                        .app().getSettings();
                PhotoRatio photoRatio = cameraActivity6
                        .app().getSettings()
                        .photoRatio();
                v2.b_2
                        entries2 = PhotoRatio.ENTRIES;
                // Same wrap-around as the flash mode, so the last ratio is followed by the first.
                PhotoRatio nextRatio = (PhotoRatio) entries2.get((photoRatio.ordinal() + 1) % entries2.a());
                Intrinsics.checkNotNullParameter(
                        nextRatio, "v");
                SharedPreferences.Editor
                        edit2 = settings.prefs.edit();
                // Saved by name under photo_ratio, and applyRatioChange runs only after the write.
                edit2.putString("photo_ratio", nextRatio.name());
                edit2.apply();
                cameraActivity6.applyRatioChange();
                return;
            }
            case 8: {
                CameraActivity cameraActivity7 = this.activity;
                Site site = cameraActivity7.site;
                // Does nothing until the site is loaded. Once the dialog completes, the latest
                // photo is reloaded.
                if (site != null) {
                    CameraUtils.showInputDialog(
                            cameraActivity7, site, new CameraCallback(
                                    this.activity, 1));
                    return;
                }
                return;
            }
            // Any action outside 0 to 8 takes a photo.
            default: {
                this.activity.takePhoto();
                return;
            }
        }
    }
}
