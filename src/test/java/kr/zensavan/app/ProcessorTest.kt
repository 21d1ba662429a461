/*
 * Robolectric tests of the photo numbering pipeline, run with native graphics so real JPEGs are
 * encoded, drawn on and decoded. setUp makes a site and waits for the processor's ledger to be
 * ready. original writes a grey JPEG into the gallery under FileNames' original name and path, and
 * pendingPhoto reserves a number and points the row at that file. Tests then enqueue photos and
 * poll their state. They check the numbered copy's name, folder, label pixels and EXIF, recovery
 * after a restart, the MISSING and FAILED retry rules, and the WorkManager drain started when the
 * activity stops.
 */
package kr.zensavan.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.camera.SiteSaveTask
import app.camera.util.CameraUtils
import app.media.FileNames
import app.site.data.Created
import app.site.data.PhotoState
import app.site.data.Site
import kr.zensavan.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProcessorTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Created fresh in setUp for each test; its folder gives the gallery names and paths.
     */
    private lateinit var site: Site

    @Before fun setUp() {
        site = (SiteSaveTask(app, "현장 A", 1, null, 1).k(Unit) as Created).site
        waitFor { app.processor.ledger.isReady() }
    }

    /**
     * Same polling as the UI tests but with a 15 second limit, and the final assert fails the test
     * on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** A grey 400x300 original in the gallery, as the camera leaves it. */
    private fun original(number: Int): Uri {
        // Encodes the grey bitmap to a temp JPEG at quality 95. It then saves it in the gallery
        // under the original file name and folder path that FileNames builds for this site and
        // number, so the photo can be found by that name.
        val file = File.createTempFile("shot", ".jpg")
        file.outputStream().use {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        return CameraUtils.saveToGallery(app.contentResolver, file, FileNames.buildFileName(site.folder, number),
            FileNames.buildPath(site.folder, "원본"), 1_000L)
    }

    /**
     * Reserves the next number and points the row at a real gallery original, leaving it pending.
     * In a new site the first call gets number 1, which is the _0001 seen in the numbering test.
     */
    private fun pendingPhoto(): Long {
        val reservation = app.repository.reserve(site.id, 1_000L, null)
        app.repository.fillOriginal(reservation.photoId, original(reservation.number).toString(),
            FileNames.buildFileName(site.folder, reservation.number))
        return reservation.photoId
    }

    /**
     * Null when the row has been deleted, as happens to a released reservation.
     */
    private fun state(id: Long) = app.repository.findPhoto(id)?.state

    /**
     * kept (number 1) has a gallery file and lost (number 2) does not. After the restart, recovery
     * numbers kept, deletes lost's row and lowers next_number to 2, one past the highest number
     * left.
     */
    @Test fun appStartRecoversReservedRowsFromTheGallery() {
        val kept = app.repository.reserve(site.id, 1_000L, null)
        val lost = app.repository.reserve(site.id, 2_000L, null)
        original(kept.number)
        app.onCreate() // a restart: new ledger, processor, queue consumer and recovery
        waitFor { state(kept.photoId) == PhotoState.NUMBERED }
        assertNull(app.repository.findPhoto(lost.photoId))
        assertEquals(2, app.repository.findSite(site.id).nextNumber)
        assertTrue(app.processor.ledger.isReady())
    }

    @Test fun pendingPhotoGetsANumberedCopyWithLabelAndExif() {
        val id = pendingPhoto()
        app.processor.enqueue(id)
        waitFor { state(id) == PhotoState.NUMBERED }
        val photo = app.repository.findPhoto(id)
        // The numbered copy takes the folder name and number without the 원본 suffix of the
        // original, and it lands exactly once in the 넘버링 folder.
        assertEquals("현장 A_0001.jpg", CameraUtils.queryDisplayName(app.contentResolver, Uri.parse(photo.numberedUri)))
        val found = CameraUtils.findImages(app.contentResolver, "Pictures/NUMERO/현장 A/넘버링/", "현장 A_0001.jpg")
        assertEquals(1, found.size)
        val bytes = app.contentResolver.openInputStream(Uri.parse(photo.numberedUri))!!.use { it.readBytes() }
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Default position is the bottom right: the label's dark box and white text change pixels there only.
        assertTrue(isGrey(image.getPixel(10, 10)))
        // For the 400x300 image this is x 300..399 and y 225..299. Both a red channel above 200
        // and one below 80 have to appear there.
        val corner = (image.width * 3 / 4 until image.width).flatMap { x -> (image.height * 3 / 4 until image.height).map { y -> image.getPixel(x, y) } }
        assertTrue(corner.any { Color.red(it) > 200 } && corner.any { Color.red(it) < 80 })
        val exif = ExifInterface(bytes.inputStream())
        assertEquals("No.0001", exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION))
        assertEquals(0, app.processor.pendingCount.value)
    }

    /**
     * Color.GRAY has 136 in each channel. The 110..150 window allows for JPEG drift, and green is
     * not checked.
     */
    private fun isGrey(pixel: Int) = Color.red(pixel) in 110..150 && Color.blue(pixel) in 110..150

    @Test fun missingOriginalEndsMissingAndFailedPhotosAreRetried() {
        // Deleting the gallery original before the photo is processed ends it MISSING with this
        // error text.
        val id = pendingPhoto()
        val original = Uri.parse(app.repository.findPhoto(id).originalUri)
        app.contentResolver.delete(original, null, null)
        app.processor.enqueue(id)
        waitFor { state(id) == PhotoState.MISSING }
        assertEquals("원본이 갤러리에 없습니다", app.repository.findPhoto(id).error)

        val failed = pendingPhoto()
        app.processor.enqueue(failed) // queued once before: the retry below must queue it again
        waitFor { state(failed) == PhotoState.NUMBERED && app.processor.pendingCount.value == 0 }
        // markFailed writes only the row, so refreshFailedCount is called before failedCount is
        // read.
        app.repository.markFailed(failed, "boom", PhotoState.FAILED)
        app.processor.refreshFailedCount()
        assertEquals(1, app.processor.failedCount.value)
        // enqueueAll(false) leaves FAILED rows as they are. enqueueAll(true) queues them again,
        // and the photo ends NUMBERED with the failed count back to 0.
        app.processor.enqueueAll(false)
        assertEquals(PhotoState.FAILED, state(failed))
        app.processor.enqueueAll(true)
        waitFor { state(failed) == PhotoState.NUMBERED }
        waitFor { app.processor.failedCount.value == 0 }
    }

    /**
     * A task waiting on the latch keeps the work dispatcher's executor busy, so the enqueued photo
     * is still queued when MainActivity pauses and stops. At that point, single requires exactly
     * one unfinished unique work named numero-numbering-drain. Once the latch opens, that work
     * must finish SUCCEEDED with the photo NUMBERED.
     */
    @Test fun leavingWithPhotosQueuedEnqueuesTheWorkerWhichDrainsTheQueue() {
        val id = pendingPhoto()
        val gate = CountDownLatch(1)
        app.processor.workDispatcher.executor.execute { gate.await() } // hold the consumer: the photo stays queued
        app.processor.enqueue(id)
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        val workManager = WorkManager.getInstance(app)
        val work = workManager.getWorkInfosForUniqueWork("numero-numbering-drain").get().single { !it.state.isFinished }
        gate.countDown()
        waitFor { workManager.getWorkInfoById(work.id).get().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get().state)
        assertEquals(PhotoState.NUMBERED, state(id))
    }
}
