/*
 * Cleans up after a capture request that threw. It looks up the reserved photo row, deletes
 * gallery images matching that photo's original file name, then releases the reservation and tells
 * the user.
 */
package storage;

import android.util.Log;

import app.camera.util.CameraUtils;
import app.media.FileNames;
import app.site.data.PhotoRecord;
import app.site.data.Reservation;
import kr.zensavan.app.ui.CameraActivity;

/** The capture request threw: removes any half-written gallery row of the original and releases the number. */
public final class DeleteTask implements Runnable {
    public final CameraActivity activity;
    public final Reservation reservation;
    public final int number;

    public DeleteTask(CameraActivity activity, Reservation reservation, int number) {
        this.activity = activity;
        this.reservation = reservation;
        this.number = number;
    }

    @Override
    public final void run() {
        try {
            PhotoRecord photo = this.activity.app().getRepository().findPhoto(this.reservation.photoId);
            // With no row there is no folder to build the path from, so only the release below
            // runs.
            if (photo != null) {
                CameraUtils.deleteMatchingImages(this.activity.getContentResolver(),
                        FileNames.buildPath(photo.folder, "원본"), FileNames.buildFileName(photo.folder, this.number));
            }
        } catch (Exception e) {
            Log.e("NumeroCamera", "저장 중이던 원본 정리 실패 No." + this.number, e);
        }
        // Placed outside the try, so the number is released even when cleanup failed.
        this.activity.deleteReservation(this.reservation);
        this.activity.postMessage("촬영하지 못했어요. 다시 찍어 주세요.");
    }
}
