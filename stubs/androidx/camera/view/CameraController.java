// Stand-in for the device camera library (androidx.camera, not served): androidx.camera.view.CameraController.
// Settings are kept as plain state; takePicture writes a solid-colour 640x480 (4:3) JPEG in place of a camera frame.
package androidx.camera.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class CameraController {
    public static final int IMAGE_CAPTURE = 1;

    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 480;

    final Context context;
    /**
     * Already complete on construction, whereas CameraX completes it only once the camera provider
     * is ready.
     */
    private final ListenableFuture<Void> initializationFuture = completedFuture();
    private int enabledUseCases = IMAGE_CAPTURE;
    private int imageCaptureMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY;
    private int imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF;
    private ResolutionSelector imageCaptureResolutionSelector;
    private ResolutionSelector previewResolutionSelector;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private boolean torchEnabled;

    CameraController(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static ListenableFuture<Void> completedFuture() {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(null));
    }

    public ListenableFuture<Void> getInitializationFuture() {
        return initializationFuture;
    }

    /**
     * Setters here only store values; CameraX's setters also check the main thread.
     */
    public void setEnabledUseCases(int useCases) {
        enabledUseCases = useCases;
    }

    public int getImageCaptureMode() {
        return imageCaptureMode;
    }

    public void setImageCaptureMode(int mode) {
        imageCaptureMode = mode;
    }

    public ResolutionSelector getImageCaptureResolutionSelector() {
        return imageCaptureResolutionSelector;
    }

    public void setImageCaptureResolutionSelector(ResolutionSelector selector) {
        imageCaptureResolutionSelector = selector;
    }

    public ResolutionSelector getPreviewResolutionSelector() {
        return previewResolutionSelector;
    }

    public void setPreviewResolutionSelector(ResolutionSelector selector) {
        previewResolutionSelector = selector;
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setCameraSelector(CameraSelector selector) {
        cameraSelector = selector;
    }

    public int getImageCaptureFlashMode() {
        return imageCaptureFlashMode;
    }

    public void setImageCaptureFlashMode(int flashMode) {
        imageCaptureFlashMode = flashMode;
    }

    public ListenableFuture<Void> enableTorch(boolean torchEnabled) {
        this.torchEnabled = torchEnabled;
        return completedFuture();
    }

    public void unbind() {
    }

    // Inserts a row into the requested MediaStore collection and writes the stand-in frame into it.
    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        // CameraX checks that the camera is initialised and image capture is enabled before
        // capturing. This stub skips both checks and ignores flash mode, capture mode and
        // selectors.
        executor.execute(() -> {
            ContentResolver resolver = outputFileOptions.getContentResolver();
            Uri uri = null;
            try {
                uri = resolver.insert(outputFileOptions.getSaveCollection(), outputFileOptions.getContentValues());
                if (uri == null) {
                    throw new IOException("Failed to insert a MediaStore row");
                }
                Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.DKGRAY);
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        throw new IOException("Failed to open " + uri);
                    }
                    if (!frame.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                        throw new IOException("Failed to encode the JPEG");
                    }
                } finally {
                    frame.recycle();
                }
            } catch (Exception e) {
                if (uri != null) {
                    try {
                        resolver.delete(uri, null, null);
                    } catch (Exception ignored) {
                        // The original failure is the one reported.
                    }
                }
                // Every failure here comes out as ERROR_FILE_IO, whatever its cause; CameraX also
                // has other codes, such as ERROR_CAPTURE_FAILED.
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to save the picture", e));
                return;
            }
            callback.onImageSaved(new ImageCapture.OutputFileResults(uri));
        });
    }
}
