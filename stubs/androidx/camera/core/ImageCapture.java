// Stand-in for the device camera library (androidx.camera, not served): androidx.camera.core.ImageCapture (constants and nested types).
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Only constants and nested types here; unlike CameraX's ImageCapture, this class cannot be built
 * and is not a use case.
 */
public final class ImageCapture {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int ERROR_FILE_IO = 1;

    private ImageCapture() {
    }

    /**
     * Unlike CameraX, only the MediaStore target (resolver, collection, values) exists here, with
     * no File or OutputStream targets and no metadata.
     */
    public static final class OutputFileOptions {
        private final ContentResolver contentResolver;
        private final Uri saveCollection;
        private final ContentValues contentValues;

        OutputFileOptions(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
        }

        public ContentResolver getContentResolver() {
            return contentResolver;
        }

        public Uri getSaveCollection() {
            return saveCollection;
        }

        public ContentValues getContentValues() {
            return contentValues;
        }

        public static final class Builder {
            private final ContentResolver contentResolver;
            private final Uri saveCollection;
            private final ContentValues contentValues;

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(contentResolver, saveCollection, contentValues);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
