/*
 * Runs one step of taking a numbered photo, or forwards a camera callback, with the mode set by
 * whichever constructor was used. Mode 0 reserves the next number for a site and, on success,
 * posts a mode 1 task to the activity's main handler. Mode 1 plays the shutter feedback and asks
 * the camera controller to save a JPEG into MediaStore under a name built from that number. The
 * activity's queuedSaves counter drops once per mode 0 run, and inFlightSaves drops whenever a
 * save ends early here. Mode 2 passes a lost-buffer event on unchanged.
 */
package app.camera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Surface;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import app.media.FileNames;
import app.media.SoundPlayer;
import app.site.data.Reservation;
import app.site.data.Site;
import androidx.camera.core.ImageCapture;
import androidx.camera.view.LifecycleCameraController;
import databinding.ActivityCameraBinding;
import capture.InsertCallback;
import kr.zensavan.app.ui.CameraActivity;
import storage.DeleteTask;
import work.ReleaseTask;
import kotlin.jvm.internal.Intrinsics;

public final class CameraTask
        implements
                Runnable {
    /**
     * 0, 1 or any other value, set only by the three constructors. The fields below hold different
     * objects for each mode.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object target;
    public final Object source;
    /**
     * In modes 0 and 1 this is the capture time, which is also written as the photo's datetaken.
     * In mode 2 it is the frame number.
     */
    public final long time;

    public CameraTask(CameraActivity cameraActivity, Site site, long time, String captureSpec, LifecycleCameraController controller) {
        this.mode = 0;
        this.owner = cameraActivity;
        this.source = site;
        this.time = time;
        this.payload = captureSpec;
        this.target = controller;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CameraActivity cameraActivity = (CameraActivity) this.owner;
                AtomicInteger atomicInteger = cameraActivity.queuedSaves;
                Handler handler = cameraActivity.mainHandler;
                Site site = (Site) this.source;
                long time = this.time;
                String captureSpec = (String) this.payload;
                LifecycleCameraController controller = (LifecycleCameraController) this.target;
                Reservation reserve = null;
                try {
                    // A site with three or more numbers already reserved gets no new one. For
                    // example, a count of 3 posts toast action 1 and leaves reserve null.
                    if (cameraActivity.app().getRepository().countReserved(site.id) >= 3) {
                        handler.post(new CameraToastRunnable(cameraActivity, 1));
                    } else {
                        reserve = cameraActivity.app().getRepository().reserve(site.id, time, captureSpec);
                        // A null reservation means no number could be assigned, and toast action 2
                        // is posted.
                        if (reserve == null) {
                            handler.post(new CameraToastRunnable(cameraActivity, 2));
                        }
                    }
                } catch (Exception e) {
                    Log.e("NumeroCamera", "번호 예약 실패", e);
                    handler.post(new CameraToastRunnable(cameraActivity, 3));
                } finally {
                    // Runs on every path, so each mode 0 task lowers queuedSaves exactly once.
                    atomicInteger.decrementAndGet();
                }
                // Without a reserved number the save slot is given back right away
                if (reserve == null) {
                    cameraActivity.inFlightSaves.decrementAndGet();
                } else {
                    // The follow-up runs on the main handler with the reservation and carries over
                    // the controller, site and time.
                    handler.post(new CameraTask(cameraActivity, reserve, controller, site, time));
                }
                return;
            }
            case 1: {
                CameraActivity cameraActivity2 = (CameraActivity) this.owner;
                Reservation reservation = (Reservation) this.payload;
                LifecycleCameraController controller = (LifecycleCameraController) this.target;
                Site site = (Site) this.source;
                AtomicInteger inFlightSaves = cameraActivity2.inFlightSaves;
                // A destroyed activity skips capture and goes to the release path at the end
                // instead.
                if (!cameraActivity2.isDestroyed()) {
                    ((SoundPlayer) cameraActivity2.app().shutterPlayer.getValue()).play(cameraActivity2.app().getSettings().shutterSound());
                    // The binding b is checked before each use, and the Kotlin helper throws if it
                    // is unset.
                    ActivityCameraBinding binding = cameraActivity2.b;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    binding.flashDivider.animate().cancel();
                    ActivityCameraBinding binding2 = cameraActivity2.b;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // Any running fade is cancelled first. The flash overlay then jumps to half
                    // opacity and fades to transparent over 160 ms.
                    binding2.flashDivider.setAlpha(0.5f);
                    ActivityCameraBinding binding3 = cameraActivity2.b;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    binding3.flashDivider.animate().alpha(0.0f).setDuration(160L).start();
                    ActivityCameraBinding binding4 = cameraActivity2.b;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    TextView textView = binding4.shutterLabel;
                    // Shows the number after this one, formatted by FileNames; for example,
                    // reservation 7 shows 8.
                    textView.setText(FileNames.formatNumber(reservation.number + 1));
                    int number = reservation.number;
                    String displayName = FileNames.buildFileName(site.folder, number);
                    // Files go in a subfolder of the site folder. The content values below set the
                    // name, JPEG type, this relative path and the capture time.
                    String relativeDir = FileNames.buildPath(site.folder, "원본");
                    Intrinsics.checkNotNullParameter(displayName, "displayName");
                    Intrinsics.checkNotNullParameter(relativeDir, "relativeDir");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", displayName);
                    contentValues.put("mime_type", "image/jpeg");
                    contentValues.put("relative_path", relativeDir);
                    contentValues.put("datetaken", Long.valueOf(this.time));
                    ContentResolver contentResolver = cameraActivity2.getApplicationContext().getContentResolver();
                    // Inserts into the image collection of the primary external volume.
                    Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                    Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(...)");
                    ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(contentResolver, contentUri, contentValues).build();
                    // The callback gets the reservation, number, resolver and display name. This
                    // method does not lower inFlightSaves when takePicture succeeds.
                    InsertCallback insertCallback = new InsertCallback(cameraActivity2, reservation, number, contentResolver, displayName);
                    try {
                        controller.takePicture(outputOptions, cameraActivity2.app().executor, insertCallback);
                        return;
                    } catch (Exception e) {
                        Log.e("NumeroCamera", "촬영 요청 실패 No." + number, e);
                        inFlightSaves.decrementAndGet();
                        cameraActivity2.app().executor.execute(new DeleteTask(cameraActivity2, reservation, number));
                        return;
                    }
                }
                // Reached only when the activity is destroyed. A ReleaseTask for the reservation
                // runs on the executor, and the save slot is freed.
                cameraActivity2.app().executor.execute(new ReleaseTask(4, cameraActivity2, reservation));
                inFlightSaves.decrementAndGet();
                return;
            }
            default: {
                r.o_2 callback = (r.o_2) this.owner;
                CameraCaptureSession session = (CameraCaptureSession) this.source;
                CaptureRequest request = (CaptureRequest) this.payload;
                Surface surface = (Surface) this.target;
                long frameNumber = this.time;
                // Forwards the stored session, request, surface and frame number unchanged.
                callback.a.onCaptureBufferLost(session, request, surface, frameNumber);
                return;
            }
        }
    }

    public CameraTask(
            CameraActivity cameraActivity, Reservation reservation, LifecycleCameraController controller,
            Site site, long time) {
        this.mode = 1;
        this.owner = cameraActivity;
        this.payload = reservation;
        this.target = controller;
        this.source = site;
        this.time = time;
    }

    public CameraTask(r.o_2 callback, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frameNumber) {
        this.mode = 2;
        this.owner = callback;
        this.source = cameraCaptureSession;
        this.payload = captureRequest;
        this.target = surface;
        this.time = frameNumber;
    }
}
