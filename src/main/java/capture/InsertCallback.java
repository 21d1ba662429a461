/*
 * Records a finished capture. On success the original's gallery URI goes into the photo row, and
 * if the row accepts it, the photo is queued for numbering and shown as the last thumbnail. On
 * error the reservation is deleted instead. Both paths decrement inFlightSaves, the camera
 * screen's count of saves not yet finished.
 */
package capture;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.site.data.Reservation;
import kr.zensavan.app.ui.CameraActivity;

/**
 * Runs on the save executor when a capture has been written to the gallery: the original is
 * recorded in the ledger and queued for numbering; on error the reserved number is released.
 * Either way the save slot is freed.
 */
public final class InsertCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraActivity activity;
    public final Reservation reservation;
    public final int number;
    public final ContentResolver resolver;
    public final String displayName;

    public InsertCallback(CameraActivity activity, Reservation reservation, int number, ContentResolver resolver, String displayName) {
        this.activity = activity;
        this.reservation = reservation;
        this.number = number;
        this.resolver = resolver;
        this.displayName = displayName;
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults results) {
        Uri uri = results.getSavedUri();
        try {
            // When fillOriginal returns false, nothing is queued or shown, though the save slot is
            // still freed below.
            if (this.activity.app().getRepository().fillOriginal(this.reservation.photoId, String.valueOf(uri), this.displayName)) {
                this.activity.app().getProcessor().enqueue(this.reservation.photoId);
                this.activity.mainHandler.post(() -> this.activity.setLastPhotoThumbnail(uri));
            }
        } catch (Exception e) {
            Log.e("NumeroCamera", "원본 기록 실패 No." + this.number, e);
            this.activity.postMessage("사진을 장부에 적지 못했어요. 저장공간을 확인해 주세요.");
        } finally {
            // This sits in finally, so a ledger write that throws still frees the slot and
            // refreshes the counts on the main handler.
            this.activity.inFlightSaves.decrementAndGet();
            this.activity.mainHandler.post(this.activity::loadCounts);
        }
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        Log.e("NumeroCamera", "사진 저장 실패 No." + this.number, exception);
        // The reservation is released here, and no counts reload is posted on this path.
        this.activity.deleteReservation(this.reservation);
        this.activity.inFlightSaves.decrementAndGet();
        this.activity.postMessage("사진을 저장하지 못했어요. 다시 찍어 주세요.");
    }
}
