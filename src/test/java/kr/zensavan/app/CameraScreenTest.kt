/*
 * Robolectric tests of the camera screen around shooting: the permission flow, the shutter and
 * hardware keys, the shutter's refusals, the thumbnail, the status line, closing, and numbers
 * given back after failed shots. setUp creates a site named 현장A with 4096 MB free before each
 * test. open starts CameraActivity for that site and, when permission is granted, waits until the
 * ledger, the site and the camera are ready. gallery looks an image up in MediaStore by folder and
 * file name, so the checks see what the app actually wrote.
 */
package kr.zensavan.app

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.camera.SiteSaveTask
import app.media.NumeroProcessor
import app.media.SoundPlayer
import app.site.data.Created
import app.site.data.PhotoState
import java.util.concurrent.CountDownLatch
import kr.zensavan.app.ui.CameraActivity
import kr.zensavan.app.ui.MainActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real JPEGs, so the thumbnail ImageView can decode gallery images
class CameraScreenTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val images = MediaStore.Images.Media.getContentUri("external_primary")
    /**
     * Id of the site made in setUp; open passes it as the site_id extra.
     */
    private var site = 0L

    private fun waitFor(c: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!c() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(c())
    }
    /**
     * Registers stats for the root path with 1 shl 22 blocks; at Robolectric's default 4096-byte
     * block, mb × 256 free blocks is mb MB, so 100 gives 25600 blocks.
     */
    private fun freeMb(mb: Int) = ShadowStatFs.registerStats("/", 1 shl 22, mb * 256, mb * 256)
    /**
     * A null id leaves the extra out entirely.
     */
    private fun build(id: Long?) = Robolectric.buildActivity(CameraActivity::class.java,
        Intent(app, CameraActivity::class.java).apply { if (id != null) putExtra("site_id", id) })
    private fun open(granted: Boolean = true): CameraActivity {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val a = build(site).setup().get()
        // Without permission there is no camera to wait for, so the screen is returned as soon as
        // it is set up.
        if (granted) waitFor { app.processor.ledger.isReady() && a.site != null && a.cameraReady }
        return a
    }
    /**
     * Returns null when no row matches that relative path and display name.
     */
    private fun gallery(dir: String, name: String): Uri? = app.contentResolver.query(images, arrayOf("_id"),
        "relative_path = ? AND _display_name = ?", arrayOf("Pictures/NUMERO/현장A/$dir/", name), null)
        ?.use { if (it.moveToFirst()) ContentUris.withAppendedId(images, it.getLong(0)) else null }
    private fun status(a: CameraActivity) = a.b.statusText.text.toString()
    /** A photo row whose original is not in the gallery. */
    private fun seedPhoto() = app.repository.reserve(site, System.currentTimeMillis(), null)
        .also { app.repository.fillOriginal(it.photoId, "$images/9999", "현장A_0001_원본.jpg") }.photoId

    @Before fun setUp() {
        // Leaves enough space that no low-space warning or dialog appears unless a test lowers it.
        freeMb(4096)
        // k is run directly with Unit, so the site exists before any screen opens.
        site = (SiteSaveTask(app, "현장A", 1, null, 1).k(Unit) as Created).site.id
    }

    @Test fun permissionNoticeOnceThenRequest_grantStartsCamera_denialOpensSettings() {
        val a = open(granted = false)
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        // Only the first open shows the notice; confirming it stores the flag and asks for the
        // camera permission.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).also { assertEquals("확인", it.text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.settings.prefs.getBoolean("permission_notice_shown", false))
        val req = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), req.requestedPermissions)
        // A denial shows the permission text and builds no camera controller.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, a.b.permissionText.visibility)
        assertNull(a.cameraController)
        a.b.permissionText.performClick()
        val settings = shadowOf(a).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals(Uri.parse("package:" + app.packageName), settings.data)

        // The second screen opens with the flag already set, so no new dialog appears and the
        // request goes straight out.
        val dialogs = ShadowDialog.getShownDialogs().size
        val b = open(granted = false)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        val req2 = shadowOf(b).lastRequestedPermission
        b.onRequestPermissionsResult(req2.requestCode, req2.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, b.b.permissionText.visibility)
        assertNotNull(b.cameraController)
    }

    @Test fun shutterButtonAndKeysTakeNumberedPhotos() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The main screen creates the lazy shutter player, and marking the sound as loaded lets
        // the first shot play it.
        assertTrue(app.shutterPlayer.isInitialized()) // the main screen makes the shutter player before the first shot
        val sound = shadowOf((app.shutterPlayer.value as SoundPlayer).soundPool)
        sound.notifyResourceLoaded(R.raw.shutter, true)
        val a = open()
        a.b.shutterButton.performClick()
        waitFor { gallery("넘버링", "현장A_0001.jpg") != null }
        assertTrue(sound.wasResourcePlayed(R.raw.shutter))
        sound.clearPlayed()
        // The sound is turned off after the first shot, so the key-triggered shots below must stay
        // silent.
        app.settings.prefs.edit().putString("shutter_sound", "OFF").commit()
        assertNotNull(gallery("원본", "현장A_0001_원본.jpg"))
        assertEquals("0002", a.b.shutterLabel.text.toString())
        // The thumbnail points at the numbered copy, and the status line shows counts of 1 for
        // today and in total.
        waitFor { a.lastPhotoUri == gallery("넘버링", "현장A_0001.jpg") && status(a) == "오늘 1장  ·  전체 1장" }

        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA))
        waitFor { gallery("원본", "현장A_0002_원본.jpg") != null && a.inFlightSaves.get() == 0 }
        assertFalse(sound.wasResourcePlayed(R.raw.shutter))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        waitFor { gallery("원본", "현장A_0003_원본.jpg") != null && a.inFlightSaves.get() == 0 }
        app.settings.prefs.edit().putBoolean("volume_shutter", false).commit()
        // With volume shooting turned off, volume up starts no save and the next number stays
        // 0004.
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals(0, a.inFlightSaves.get())
        assertEquals("0004", a.b.shutterLabel.text.toString())
    }

    @Test fun shutterRefusalsShowTheirMessageAndReserveNothing() {
        val a = open()
        // Sets one blocking condition, taps, clears it again, then expects that condition's toast
        // and no counted save.
        fun refused(message: String, set: (Boolean) -> Unit) {
            set(true); a.b.shutterButton.performClick(); set(false)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertEquals(0, a.inFlightSaves.get())
        }
        refused("카메라를 준비하고 있어요.") { a.cameraReady = !it }
        refused("되돌리는 중이에요. 잠시 후 찍어 주세요.") { a.isUndoInProgress = it }
        refused("사진 비율을 바꾸는 중이에요. 잠시 후 찍어 주세요.") { a.ratioChangePending = it }
        val processor = app.processor
        refused("장부를 정리하고 있어요. 잠시 후 찍어 주세요.") {
            // While the flag is set, app.processor is a newly built NumeroProcessor rather than
            // the running one; afterwards the running one is put back.
            app.processor = if (it) NumeroProcessor(app, app.repository, app.settings, app.appScope) else processor
        }
        refused("저장 중이에요. 잠시 후 찍어 주세요.") { a.queuedSaves.set(if (it) 3 else 0) }
        // At 100 MB free the shutter opens a dialog instead of a toast, and no photo row is made.
        freeMb(100)
        a.b.shutterButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("남은 공간이 100MB"))
        assertEquals(0, a.inFlightSaves.get())
        assertNull(app.repository.findLatestPhoto(site))
    }

    @Test fun thumbnailOpensLatestPhoto() {
        waitFor { app.processor.ledger.isReady() }
        // Inserts a real 4×3 JPEG so the thumbnail view can decode it, then marks a seeded photo
        // as numbered with that URI.
        val numbered = app.contentResolver.insert(images, ContentValues().apply { put("_display_name", "현장A_0001.jpg") })!!
        app.contentResolver.openOutputStream(numbered)!!.use {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        app.repository.markNumbered(seedPhoto(), numbered.toString(), null)
        val a = open()
        waitFor { a.lastPhotoUri != null }
        a.b.thumbnail.performClick()
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(numbered, view.data)
        // Tapping the thumbnail opens the latest numbered photo in a viewer as a JPEG.
        assertEquals("image/jpeg", view.type)
    }

    @Test fun statusLineShowsCountsProgressFailuresAndMessages() {
        freeMb(500)
        val a = open()
        // 500 MB free shows the space warning first, and a tap replaces it with the counts.
        assertEquals("저장공간이 500MB 남았어요. 사진을 PC로 옮겨 주세요.", status(a))
        a.b.statusText.performClick()
        assertEquals("오늘 0장  ·  전체 0장", status(a))

        val gate = CountDownLatch(1)
        // A task waiting on the latch occupies the processor's work executor, so the enqueued
        // photo 999 stays in progress until the latch opens.
        app.processor.workDispatcher.executor.execute { gate.await() }
        app.processor.enqueue(999)
        waitFor { status(a) == "넘버링 처리 중 1장" }
        gate.countDown()
        waitFor { status(a).startsWith("오늘") }

        // A failed row plus a count refresh shows the failure line; tapping it starts a retry and
        // shows a toast.
        app.repository.markFailed(seedPhoto(), "실패", PhotoState.FAILED)
        app.processor.refreshFailedCount()
        waitFor { status(a) == "넘버링 실패 1장 · 눌러서 다시 시도" }
        a.b.statusText.performClick()
        assertEquals("실패한 사진을 다시 넘버링합니다.", ShadowToast.getTextOfLatestToast())
        waitFor { status(a).startsWith("오늘") } // retried: the original is gone, so the photo is MISSING
    }

    @Test fun backAndMissingSiteIdCloseTheScreen() {
        assertTrue(build(null).create().get().isFinishing)
        // Both a missing site id and a zero site id finish the screen during create.
        assertTrue(build(0).create().get().isFinishing)
        val a = open()
        a.b.backButton.performClick()
        assertTrue(a.isFinishing)
    }

    /** A gallery that refuses every new row, as failing storage does. */
    class RefusingGallery : android.content.ContentProvider() {
        /**
         * insert throws, so every gallery write fails, while the other calls return empty results.
         */
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri? = error("storage failed")
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test fun failedOrAbandonedShotsGiveTheirNumberBack() {
        // The camera cannot save: InsertCallback releases the number and says so.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = build(site).setup()
        val a = screen.get()
        waitFor { app.processor.ledger.isReady() && a.site != null && a.cameraReady }
        // Registered under the media authority after the camera is ready, so only the shot's save
        // meets the refusing provider.
        Robolectric.setupContentProvider(RefusingGallery::class.java, "media")
        a.b.shutterButton.performClick()
        // Waits for the error message and for the save slot to be freed.
        waitFor { a.statusMessage != null && a.inFlightSaves.get() == 0 }
        // No reservation is left and the site's next number is still 1, so the failed shot used up
        // nothing.
        assertEquals(0, app.repository.countReserved(site))
        assertEquals(1, app.repository.findSite(site).nextNumber)
        // The screen is destroyed while its shot waits for a number: ReleaseTask frees it once reserved.
        val gate = CountDownLatch(1)
        // Occupies app.executor so the shot's reservation cannot run before the screen is
        // destroyed.
        app.executor.execute { gate.await() }
        a.b.shutterButton.performClick()
        screen.pause().stop().destroy()
        gate.countDown()
        waitFor { a.inFlightSaves.get() == 0 && app.repository.countReserved(site) == 0 }
        assertEquals(1, app.repository.findSite(site).nextNumber)
    }
}
