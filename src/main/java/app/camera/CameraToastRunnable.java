/*
 * Runs one UI update on the camera activity, chosen by action, and does nothing once the activity
 * is destroyed. CameraTask posts actions 1 to 3 through the main handler when reserving a number
 * does not succeed.
 */
package app.camera;

import kr.zensavan.app.ui.CameraActivity;

public final class CameraToastRunnable implements Runnable {
    public final int action;
    public final CameraActivity activity;

    public CameraToastRunnable(
            CameraActivity cameraActivity, int action) {
        this.action = action;
        this.activity = cameraActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        CameraActivity cameraActivity2 = this.activity;
        switch (action) {
            case 0: {
                if (!cameraActivity2.isDestroyed()) {
                    cameraActivity2.applyRatioChange();
                    return;
                }
                return;
            }
            // Posted when three or more numbers are already reserved for the site.
            case 1: {
                if (!cameraActivity2.isDestroyed()) {
                    cameraActivity2.showErrorMessage("저장 중이에요. 잠시 후 찍어 주세요.");
                    return;
                }
                return;
            }
            // Posted when reserve returns null.
            case 2: {
                if (!cameraActivity2.isDestroyed()) {
                    cameraActivity2.showErrorMessage("더 이상 번호를 매길 수 없어요.");
                    return;
                }
                return;
            }
            // Posted when reserving throws. Unlike actions 1 and 2, this one sets a status message
            // rather than an error message.
            case 3: {
                if (!cameraActivity2.isDestroyed()) {
                    cameraActivity2.setStatusMessage("번호를 잡지 못했어요. 저장공간을 확인해 주세요.");
                    return;
                }
                return;
            }
            // Action 4 and any other value refresh the flash mode.
            default: {
                if (!cameraActivity2.isDestroyed()) {
                    cameraActivity2.updateFlashMode();
                    return;
                }
                return;
            }
        }
    }
}
