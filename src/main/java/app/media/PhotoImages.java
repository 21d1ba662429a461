/*
 * Loads a photo from a content uri into a mutable ARGB_8888 bitmap, capped to an optional longest
 * edge and turned upright from an EXIF orientation code, and writes EXIF metadata onto a saved
 * file. loadScaledBitmap reads the image twice: once for bounds only, to pick a power-of-two
 * sample size, and once to decode. It then scales exactly and redraws through a matrix, recycling
 * each replaced bitmap so one bitmap stays live. writeExifMetadata copies the tags in exifTags
 * from a source ExifInterface and adds the capture time, an upright orientation, a numbered
 * description and a software tag.
 */
package app.media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public abstract class PhotoImages {
    /**
     * These are the tags copied from the source image; a tag absent there is skipped rather than
     * written empty.
     */
    public static final List exifTags = p2.h_2.a0(new String[]{
        "DateTime", "DateTimeOriginal", "DateTimeDigitized",
        "OffsetTime", "OffsetTimeOriginal", "OffsetTimeDigitized",
        "SubSecTime", "SubSecTimeOriginal", "SubSecTimeDigitized",
        "Make", "Model", "FNumber", "ExposureTime",
        "PhotographicSensitivity", "FocalLength", "FocalLengthIn35mmFilm",
        "Flash", "WhiteBalance", "ExposureBiasValue",
        "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef",
        "GPSAltitude", "GPSAltitudeRef", "GPSTimeStamp", "GPSDateStamp", "GPSProcessingMethod"
    });
    public static Bitmap loadScaledBitmap(ContentResolver resolver, Uri uri, Integer maxEdge, int orientation) throws IOException {
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        boundsOptions.inJustDecodeBounds = true;
        InputStream boundsStream = resolver.openInputStream(uri);
        if (boundsStream == null) {
            throw new IOException("원본을 열 수 없습니다: " + uri);
        }
        try {
            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                I1.f_2.q(boundsStream, e);
            }
        }
        boundsStream.close();
        int srcWidth = boundsOptions.outWidth;
        int srcHeight = boundsOptions.outHeight;
        // Zero or negative bounds mean the data could not be read as an image, and the method
        // throws IOException.
        if (srcWidth > 0 &&  srcHeight > 0) {
            int inSampleSize = 1;
            if (maxEdge != null) {
                int max = Math.max(srcWidth, srcHeight);
                int i = 1;
                // Picks the largest power of two that keeps the sampled long edge at or above
                // maxEdge: for 4000 px and maxEdge 1000, i goes 1, 2, 4 and stops because 4000/8 =
                // 500 is below 1000.
                while (max / (i * 2) >= maxEdge) {
                    i *= 2;
                }
                inSampleSize = i;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = inSampleSize;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            decodeOptions.inMutable = true;
            // A second stream is opened because the bounds pass consumed and closed the first one.
            InputStream decodeStream = resolver.openInputStream(uri);
            if (decodeStream != null) {
                Bitmap loadedBitmap;
                try {
                    loadedBitmap = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        I1.f_2.q(decodeStream, e);
                    }
                }
                decodeStream.close();
                if (loadedBitmap != null) {
                    if (maxEdge != null) {
                        // Sampling only divides by powers of two, so the decoded edge can still
                        // exceed maxEdge; the bitmap is then scaled by maxEdge over its longer
                        // edge, with each side kept at least 1 px.
                        if (Math.max(loadedBitmap.getWidth(), loadedBitmap.getHeight()) > maxEdge) {
                            float scaleRatio = ((float) maxEdge) / Math.max(loadedBitmap.getWidth(), loadedBitmap.getHeight());
                            Bitmap newBitmap = Bitmap.createScaledBitmap(loadedBitmap, Math.max(1, (int) (loadedBitmap.getWidth() * scaleRatio)), Math.max(1, (int) (loadedBitmap.getHeight() * scaleRatio)), true);
                            Intrinsics.checkNotNullExpressionValue(newBitmap, "createScaledBitmap(...)");
                            // createScaledBitmap can return the same object, so the source is
                            // recycled only when a different bitmap came back.
                            if (newBitmap != loadedBitmap) {
                                loadedBitmap.recycle();
                            }
                            loadedBitmap = newBitmap;
                        }
                    }
                    // EXIF orientation values 2..8
                    Matrix matrixResult = new Matrix();
                    // Orientation values other than the seven handled below, such as 1, leave the
                    // matrix as identity and skip the redraw.
                    if (orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL) {
                        matrixResult.setScale(-1, 1);
                    } else if (orientation != ExifInterface.ORIENTATION_ROTATE_180) {
                        if (orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL) {
                            matrixResult.setScale(1, -1);
                        } else if (orientation == ExifInterface.ORIENTATION_TRANSPOSE) {
                            matrixResult.setRotate(90);
                            matrixResult.postScale(-1, 1);
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            matrixResult.setRotate(90);
                        } else if (orientation == ExifInterface.ORIENTATION_TRANSVERSE) {
                            matrixResult.setRotate(-90);
                            matrixResult.postScale(-1, 1);
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            matrixResult.setRotate(-90);
                        }
                    } else {
                        matrixResult.setRotate(180);
                    }
                    if (!matrixResult.isIdentity()) {
                        // Rotating about the origin moves the bounds into negative space: a
                        // 4000x3000 image turned 90 degrees maps to x from -3000 to 0 and y from 0
                        // to 4000. The target is therefore 3000x4000, and the translate by -left,
                        // -top shifts the drawing into view.
                        RectF rectF = new RectF(0, 0, loadedBitmap.getWidth(), loadedBitmap.getHeight());
                        matrixResult.mapRect(rectF);
                        Bitmap newBitmap = Bitmap.createBitmap(Math.max(1, G.d_2.y(rectF.width())), Math.max(1, G.d_2.y(rectF.height())), Bitmap.Config.ARGB_8888);
                        Intrinsics.checkNotNullExpressionValue(newBitmap, "createBitmap(...)");
                        Matrix matrix = new Matrix(matrixResult);
                        matrix.postTranslate(-rectF.left, -rectF.top);
                        Canvas canvas = new Canvas(newBitmap);
                        canvas.drawBitmap(loadedBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                        loadedBitmap.recycle();
                        loadedBitmap = newBitmap;
                    }
                    // Callers get a mutable bitmap in every case: an immutable result is copied as
                    // mutable ARGB_8888, and the immutable one is recycled.
                    if (!loadedBitmap.isMutable()) {
                        Bitmap mutableBitmap = loadedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        loadedBitmap.recycle();
                        Intrinsics.checkNotNull(mutableBitmap);
                        return mutableBitmap;
                    }
                    return loadedBitmap;
                } else {
                    throw new IOException("원본 이미지를 해석할 수 없습니다");
                }
            } else {
                throw new IOException("원본 이미지를 해석할 수 없습니다");
            }
        } else {
            throw new IOException("원본 이미지를 해석할 수 없습니다");
        }
    }
    /**
     * Copies each listed tag that exists in baseExif, falls back to capturedAt for the capture
     * time, then stamps orientation, description and software. A negative number throws in
     * formatNumber.
     */
    public static void writeExifMetadata(ExifInterface baseExif, File writtenFile, int number, long capturedAt) throws IOException {
        ExifInterface destinationExif = new ExifInterface(writtenFile);
        if (baseExif != null) {
            for (String tag : (List<String>) exifTags) {
                String value = baseExif.getAttribute(tag);
                if (value != null) {
                    destinationExif.setAttribute(tag, value);
                }
            }
        }
        // Only when the source gave no DateTimeOriginal is capturedAt, in milliseconds, formatted
        // in the default time zone with Locale.US digits and written to both DateTimeOriginal and
        // DateTime.
        if (destinationExif.getAttribute("DateTimeOriginal") == null) {
            String timestamp = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date(capturedAt));
            destinationExif.setAttribute("DateTimeOriginal", timestamp);
            destinationExif.setAttribute("DateTime", timestamp);
        }
        // Orientation 1 marks the pixels as already upright, matching bitmaps turned by
        // loadScaledBitmap, so viewers do not rotate them again.
        destinationExif.setAttribute("Orientation", "1");
        destinationExif.setAttribute("ImageDescription", "No." + FileNames.formatNumber(number));
        destinationExif.setAttribute("Software", "NUMERO");
        // saveAttributes writes the tags into the file; its IOException reaches the caller.
        destinationExif.saveAttributes();
    }
}
