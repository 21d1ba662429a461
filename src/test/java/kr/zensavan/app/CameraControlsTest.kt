/*
 * Robolectric tests of the camera screen's controls: undo, flash, ratio, settings and the
 * next-number editor. Each test opens CameraActivity on a new site named S1 with camera permission
 * and ample free space. It then drives buttons and dialogs and checks the ledger, the gallery's
 * file names, the stored preferences and the labels. waitFor pumps the main looper so that
 * background saves and numbering can report back.
 */
package kr.zensavan.app

import android.Manifest
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import app.camera.SiteSaveTask
import app.media.FlashMode
import app.media.PhotoRatio
import app.site.data.Created
import app.site.data.PhotoRecord
import java.time.Duration
import kr.zensavan.app.ui.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraControlsTest {
    /**
     * These are getters, so each use reads the current application and its repository.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val repo get() = app.repository

    private fun waitFor(c: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        // Idles the main looper between checks so posted callbacks run; after 10 seconds it gives
        // up and fails on the final assertTrue.
        while (!c() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(c())
    }

    private fun open(): CameraActivity {
        // Runs the site-creation task's k directly with Unit and expects a Created result, so the
        // site exists before the screen starts.
        val site = (SiteSaveTask(app, "S1", 1, null, 1).k(Unit) as Created).site
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowStatFs.registerStats(app.getExternalFilesDir(null) ?: app.filesDir, 1 shl 20, 1 shl 20, 1 shl 20) // 4 GB free
        val a = Robolectric.buildActivity(CameraActivity::class.java,
            Intent(app, CameraActivity::class.java).putExtra("site_id", site.id)).setup().get()
        // Tests begin only once the ledger is ready, the site has loaded and the camera is ready.
        waitFor { app.processor.ledger.isReady() && a.site != null && a.cameraReady }
        return a
    }

    /** Presses the shutter and waits for the new photo's numbered copy. */
    private fun shoot(a: CameraActivity): PhotoRecord {
        // Remembers the previous latest id so the wait ends on the new photo, not on one that was
        // already numbered.
        val before = repo.findLatestPhoto(a.siteId)?.id
        a.b.shutterButton.performClick()
        var p: PhotoRecord? = null
        waitFor { p = repo.findLatestPhoto(a.siteId); p?.id != before && p?.numberedUri != null }
        return p!!
    }

    private fun gallery() = app.contentResolver.query(MediaStore.Images.Media.getContentUri("external_primary"),
        arrayOf("_display_name"), null, null, null)!!.use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }.sorted()

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun row(d: AlertDialog, i: Int) = d.listView.adapter.getItem(i).toString()
    /**
     * getChildAt returns null when the list has no laid-out child at that position, so the list
     * view itself is passed as the clicked view.
     */
    private fun pick(d: AlertDialog, i: Int) = d.listView.performItemClick(d.listView.getChildAt(i) ?: d.listView, i, i.toLong())
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test fun undoDeletesLatestPhotoAndReusesItsNumber() {
        val a = open()
        a.b.undoButton.performClick()
        // With no photos yet, undo only shows a toast.
        toast("되돌릴 사진이 없어요.")
        shoot(a)
        val p = shoot(a)
        assertEquals(listOf("S1_0001.jpg", "S1_0001_원본.jpg", "S1_0002.jpg", "S1_0002_원본.jpg"), gallery())
        // A queued save blocks undo; the count is lowered again before the real undo.
        a.queuedSaves.incrementAndGet()
        a.b.undoButton.performClick()
        toast("저장 중이에요. 잠시 후 되돌려 주세요.")
        a.queuedSaves.decrementAndGet()
        a.b.undoButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().getButton(BUTTON_POSITIVE).performClick()
        // ActivityTask clears isUndoInProgress after the delete, and the latest photo falls back
        // to number 1.
        waitFor { !a.isUndoInProgress && repo.findLatestPhoto(a.siteId)?.number == 1 }
        assertNull(repo.findPhoto(p.id))
        assertEquals(listOf("S1_0001.jpg", "S1_0001_원본.jpg"), gallery())
        // Number 2 has gone back to the site, so both the shutter label and the next shot use it.
        assertEquals("0002", a.b.shutterLabel.text.toString())
        assertEquals(2, shoot(a).number)
    }

    @Test fun flashButtonCyclesModes() {
        val a = open()
        val c = a.cameraController!!
        // torchEnabled is private in CameraController, so it is read by reflection.
        val torch = CameraController::class.java.getDeclaredField("torchEnabled").apply { isAccessible = true }
        assertEquals(FlashMode.OFF.label, a.b.flashButton.text.toString())
        // From OFF, each tap gives AUTO, ON, TORCH and then OFF again; TORCH keeps the capture
        // flash off and turns the torch on instead.
        for ((mode, flash) in listOf(FlashMode.AUTO to ImageCapture.FLASH_MODE_AUTO, FlashMode.ON to ImageCapture.FLASH_MODE_ON,
                FlashMode.TORCH to ImageCapture.FLASH_MODE_OFF, FlashMode.OFF to ImageCapture.FLASH_MODE_OFF)) {
            a.b.flashButton.performClick()
            assertEquals(mode.label, a.b.flashButton.text.toString())
            assertEquals(mode.name, app.settings.prefs.getString("flash_mode", null))
            assertEquals(flash, c.imageCaptureFlashMode)
            assertEquals(mode == FlashMode.TORCH, torch.getBoolean(c))
        }
    }

    @Test fun ratioButtonCyclesRatioAndRemeasuresPreview() {
        val a = open()
        val f = a.b.previewFrame
        // While a save is in flight the change waits (and the shutter refuses), then applies.
        a.inFlightSaves.incrementAndGet()
        a.b.ratioButton.performClick()
        assertEquals(PhotoRatio.RATIO_4_3, f.ratio)
        a.b.shutterButton.performClick()
        toast("사진 비율을 바꾸는 중이에요. 잠시 후 찍어 주세요.")
        a.inFlightSaves.decrementAndGet()
        for (r in listOf(PhotoRatio.RATIO_16_9, PhotoRatio.RATIO_1_1, PhotoRatio.RATIO_4_3)) {
            // 16:9 needs no tap because the deferred change lands when its retry runs during 200
            // ms of idling; the other two need taps, so the order is 16:9, 1:1, then back to 4:3.
            if (r == PhotoRatio.RATIO_16_9) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the retry
            else a.b.ratioButton.performClick()
            // Checks that the frame was measured to the ratio: if longSide is 16 and shortSide is
            // 9, a 900-wide frame must be 1600 tall.
            waitFor { a.cameraReady && f.ratio == r && f.width > 0 && f.width * r.longSide == f.height * r.shortSide }
            assertEquals(r.label, a.b.ratioButton.text.toString())
            assertEquals(r.name, app.settings.prefs.getString("photo_ratio", null))
        }
    }

    @Test fun settingsRowsStoreChoicesAndNextPhotoCarriesThem() {
        val a = open()
        a.b.settingsButton.performClick()
        // Each step opens a row's choice list from the settings dialog and picks its last entry;
        // the row's text then ends with that entry after the separator.
        for (i in 0..5) { // ratio, position, size, format, numbered size, shutter sound: pick each one's last option
            pick(dialog(), i)
            val choices = dialog()
            val last = choices.listView.adapter.count - 1
            pick(choices, last)
            assertTrue(row(dialog(), i).endsWith("  ·  " + row(choices, last)))
        }
        with(app.settings) {
            assertEquals("RATIO_1_1 TOP_LEFT LARGE PLAIN SMALL OFF", listOf(photoRatio, numberPosition, numberSize,
                numberFormat, numberedPhotoSize, shutterSound).joinToString(" ") { it.name })
        }
        // Row 6 toggles volume-key shooting, and one tap turns it off.
        pick(dialog(), 6)
        assertEquals("볼륨 버튼으로 촬영  ·  끔", row(dialog(), 6))
        assertEquals(false, app.settings.prefs.getBoolean("volume_shutter", true))
        for ((i, text) in listOf(7 to "사진/NUMERO/", 8 to "현장마다", 9 to "외부로 전송되지")) {
            a.b.settingsButton.performClick()
            pick(dialog(), i)
            assertTrue(dialog().findViewById<TextView>(android.R.id.message)!!.text.contains(text))
        }
        waitFor { a.cameraReady }
        // With volume shooting off, the key is not consumed and no save starts.
        assertEquals(false, a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        assertEquals(0, a.inFlightSaves.get())
        val p = shoot(a)
        // The stored spec joins position, size, format and numbered size with bars; ratio and
        // shutter sound are not part of it.
        assertEquals("TOP_LEFT|LARGE|PLAIN|SMALL", p.captureSpec)
        // Dark label box (grey 0x44 elsewhere): top left, tall (LARGE), narrow ("1", PLAIN).
        val img = app.contentResolver.openInputStream(Uri.parse(p.numberedUri))!!.use { BitmapFactory.decodeStream(it) }
        // Reads only the low byte, the blue channel, which is where the grey background and the
        // dark box differ.
        val dark = { x: Int, y: Int -> (img.getPixel(x, y) and 0xff) < 0x30 }
        assertEquals(listOf(true, true, false, false), listOf(dark(14, 14), dark(14, 80), dark(90, 14), dark(620, 460)))
    }

    @Test fun listButtonEditsNextNumber() {
        val a = open()
        a.b.listButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val d = dialog()
        val input = d.findViewById<EditText>(R.id.number_input)!!
        // The input opens holding the site's next number, which is 1 on a new site.
        assertEquals("1", input.text.toString())
        input.setText("50")
        d.getButton(BUTTON_POSITIVE).performClick()
        waitFor { !d.isShowing }
        assertEquals(50, shoot(a).number)
    }
}
