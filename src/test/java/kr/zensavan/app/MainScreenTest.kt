/*
 * Robolectric UI tests that launch MainActivity against the app's own repository and processor.
 * Each test seeds sites and photos through SiteSaveTask and the repository, launches the activity,
 * taps views and dialogs, and then checks the list rows, the intent started for the camera or the
 * stored rows. Results can land after a tap returns, so checks go through waitFor, which idles the
 * main looper until the condition holds. Rows are read only after forcing a measure and layout of
 * the list. setUp marks the launch overlay as already shown, and only the overlay test clears that
 * flag.
 */
package kr.zensavan.app

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.camera.SiteSaveTask
import app.site.data.Created
import com.google.android.material.textfield.TextInputLayout
import kr.zensavan.app.ui.CameraActivity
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
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
  private val app get() = RuntimeEnvironment.getApplication() as App
  private val repo get() = app.repository

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()
  /**
   * Polls for up to 10 seconds, idling the main looper and sleeping 10 ms between checks. It then
   * asserts the condition once more, so a timeout fails the test instead of returning quietly.
   */
  private fun waitFor(c: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!c() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
    assertTrue(c())
  }
  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()
  /**
   * Runs SiteSaveTask synchronously through k(Unit), and any result other than Created fails the
   * cast. start is the first number the site hands out: with 7 and one photo, the row reads
   * No.0008.
   */
  private fun site(name: String, start: Int = 1) =
    (SiteSaveTask(app, name, start, null, 1).k(Unit) as Created).site
  /**
   * Reserves the next number and fills the row with a fake media URI built from the photo id. That
   * moves the row from reserved to waiting for numbering, with no gallery file behind it.
   */
  private fun photo(siteId: Long, takenAt: Long = System.currentTimeMillis()): Long {
    val id = repo.reserve(siteId, takenAt, null).photoId
    repo.fillOriginal(id, "content://media/external/images/media/999$id", "x.jpg")
    return id
  }
  /**
   * State code 0 is what a photo made by photo() has before the start button queues it.
   */
  private fun state(id: Long) = repo.findPhoto(id).state.code
  /**
   * Measuring and laying out the list at 1080x1920 makes it attach rows for the current data, and
   * only those attached children are read. Two rows with the same site name would collapse into
   * one map entry.
   */
  private fun rows(a: MainActivity): Map<String, String> {
    val l = a.binding.list
    l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    l.layout(0, 0, 1080, 1920)
    return (0 until l.childCount).map { l.getChildAt(it) }.associate {
      it.findViewById<TextView>(R.id.site_name).text.toString() to it.findViewById<TextView>(R.id.site_detail).text.toString()
    }
  }
  /**
   * Lays the list out first so getChildAt sees rows for the latest data.
   */
  private fun row(a: MainActivity, i: Int = 0): View { rows(a); return a.binding.list.getChildAt(i) }
  /**
   * Idles first so that a dialog shown by posted work exists before the latest one is read.
   * Anything other than an AlertDialog fails the cast.
   */
  private fun dialog(): AlertDialog { idle(); return ShadowDialog.getLatestDialog() as AlertDialog }
  private fun positive(d: AlertDialog) { d.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
  /**
   * Falls back to the list view itself when the row at i has not been created, since
   * performItemClick needs a view argument.
   */
  private fun item(d: AlertDialog, i: Int) { d.listView.performItemClick(d.listView.getChildAt(i) ?: d.listView, i, i.toLong()) }
  private fun layout(d: AlertDialog, id: Int) = d.findViewById<TextInputLayout>(id)!!
  /**
   * Consumes the next started intent, checks that it targets CameraActivity and returns its
   * site_id extra, or -1 if it has none.
   */
  private fun siteIdStarted(a: MainActivity): Long {
    val i = shadowOf(a).nextStartedActivity
    assertEquals(CameraActivity::class.java.name, i.component!!.className)
    return i.getLongExtra("site_id", -1)
  }
  /**
   * Calls the hidden static ValueAnimator.setDurationScale by reflection. A scale of 0 is the
   * reduce-motion case in the overlay test.
   */
  private fun scale(f: Float) =
    ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, f)
  /**
   * Waits until the processor lock reports ready, then 100 ms more. Tests that check numbers or
   * photo states call this before seeding.
   */
  private fun awaitRecovery() { waitFor { app.processor.lock.isReady() }; Thread.sleep(100) }

  /**
   * The flag marks the overlay as already shown, so activities launched in other tests start
   * without it.
   */
  @Before fun setUp() { App.launchOverlayShown = true }

  /**
   * Covers three cases. A first launch shows the overlay and start/resume fades it to GONE, after
   * which a new launch has none. A tap before start begins the fade at once. With animator
   * duration scale 0, the overlay is GONE right after create. The finally block puts the scale
   * back to 1 for later tests.
   */
  @Test fun launchOverlayOncePerProcessTapSkipsReduceMotionSkips() {
    // Robolectric's clock runs pending animation frames through start/resume.
    App.launchOverlayShown = false
    val first = Robolectric.buildActivity(MainActivity::class.java).create()
    assertEquals(View.VISIBLE, first.get().binding.overlay.visibility)
    assertTrue(!first.get().overlayFadeStarted)
    first.start().resume().visible()
    assertEquals(View.GONE, first.get().binding.overlay.visibility)
    assertEquals(View.GONE, launch().get().binding.overlay.visibility)

    App.launchOverlayShown = false
    val tapped = Robolectric.buildActivity(MainActivity::class.java).create()
    tapped.get().binding.overlay.performClick()
    assertTrue(tapped.get().overlayFadeStarted)
    tapped.start().resume().visible()
    assertEquals(View.GONE, tapped.get().binding.overlay.visibility)

    App.launchOverlayShown = false
    scale(0f)
    try {
      assertEquals(View.GONE, Robolectric.buildActivity(MainActivity::class.java).create().get().binding.overlay.visibility)
    } finally { scale(1f) }
  }

  @Test fun siteRowsAndTodayFilter() {
    awaitRecovery()
    // Site A starts at 7 and gets one photo, so it shows next No.0008 (four digits, zero padded),
    // 1장 and the photo's time as M.d HH:mm. Site B has no photo, so its row has no time part.
    val a = site("현장A", 7)
    site("현장B")
    val takenAt = System.currentTimeMillis()
    photo(a.id, takenAt)
    val main = launch().get()
    waitFor { rows(main).size == 2 }
    val recent = SimpleDateFormat("M.d HH:mm", Locale.KOREA).format(Date(takenAt))
    assertEquals(mapOf("현장A" to "다음 No.0008  ·  1장  ·  최근 $recent", "현장B" to "다음 No.0001  ·  0장"), rows(main))
    // The subhead toggles between all sites and sites with a photo taken today, and the today view
    // leaves only 현장A.
    main.binding.subhead.performClick()
    assertEquals("오늘 찍은 현장", main.binding.subhead.text.toString())
    waitFor { rows(main).keys == setOf("현장A") }
    main.binding.subhead.performClick()
    assertEquals("전체 현장", main.binding.subhead.text.toString())
    waitFor { rows(main).size == 2 }
  }

  /**
   * The title opens the new-site dialog. The typed name and start number become the stored name
   * and nextNumber, then the dialog closes and the camera opens for the new site.
   */
  @Test fun newSiteDialogCreatesSiteAndOpensCamera() {
    val main = launch().get()
    main.binding.title.performClick()
    val d = dialog()
    d.findViewById<TextView>(R.id.name_input)!!.text = "아파트 101동"
    d.findViewById<TextView>(R.id.start_input)!!.text = "5"
    positive(d)
    waitFor { !d.isShowing }
    val id = siteIdStarted(main)
    assertEquals("아파트 101동", repo.findSite(id).name)
    assertEquals(5, repo.findSite(id).nextNumber)
  }

  @Test fun newSiteDialogErrorsAndRestoreOfArchivedSite() {
    // 현장C uses numbers 3 and 4 and is then archived by raw SQL, while 현장D stays active.
    val old = site("현장C", 3)
    photo(old.id); photo(old.id)
    site("현장D")
    repo.db().execSQL("UPDATE sites SET archived = 1 WHERE id = ?", arrayOf<Any>(old.id))
    val main = launch().get()
    main.binding.title.performClick()
    val d = dialog()
    val name = d.findViewById<TextView>(R.id.name_input)!!
    val number = d.findViewById<TextView>(R.id.start_input)!!
    // Fills both fields, presses the positive button and waits until the given field shows an
    // error.
    fun submit(n: String, s: String, field: Int) {
      name.text = n; number.text = s; positive(d)
      waitFor { layout(d, field).error != null }
    }
    // A blank name, start number 0 and the name of active site 현장D are each refused on the named
    // field. After the third submit, the start error from the second is gone.
    submit("  ", "1", R.id.name_layout)
    submit("현장E", "0", R.id.start_layout)
    submit("현장D", "1", R.id.name_layout)
    assertNull(layout(d, R.id.start_layout).error)
    // Entering the archived site's name restores that same site instead of creating a new one, and
    // the typed start number 1 is not used.
    name.text = "현장C"; number.text = "1"; positive(d)
    waitFor { !d.isShowing }
    assertEquals(old.id, siteIdStarted(main))
    val restored = repo.findSite(old.id)
    assertTrue(!restored.archived)
    assertEquals(5, restored.nextNumber) // numbers 3 and 4 used: counting goes on
  }

  @Test fun rowTapOpensSiteCamera() {
    val s = site("현장F")
    val main = launch().get()
    waitFor { rows(main).size == 1 }
    row(main).performClick()
    assertEquals(s.id, siteIdStarted(main))
  }

  /**
   * A long press opens a two-item options list. Item 0 opens the number editor prefilled with the
   * next number 1, and entering 42 makes the row read No.0042. Item 1 opens a separate
   * confirmation, and confirming archives the site and drops its row.
   */
  @Test fun siteOptionsEditNumberThenHide() {
    val s = site("현장G")
    val main = launch().get()
    waitFor { rows(main).size == 1 }
    row(main).performLongClick()
    val options = dialog()
    assertEquals(2, options.listView.adapter.count)
    item(options, 0)
    // The editor is shown after the options list, so the test waits until the latest dialog is a
    // different one.
    waitFor { dialog() !== options }
    val edit = dialog()
    val input = edit.findViewById<TextView>(R.id.number_input)!!
    assertEquals("1", input.text.toString())
    input.text = "42"
    positive(edit)
    waitFor { !edit.isShowing && rows(main)["현장G"]?.startsWith("다음 No.0042") == true }

    row(main).performLongClick()
    val options2 = dialog()
    item(options2, 1)
    val confirm = dialog()
    assertTrue(confirm !== options2)
    positive(confirm)
    waitFor { rows(main).isEmpty() }
    assertTrue(repo.findSite(s.id).archived)
  }

  /**
   * One photo uses number 1, so the editor starts at 2. The used number 1, numbers outside
   * 1..999999 and a row left reserved are each reported on the number field, and the editor stays
   * open.
   */
  @Test fun editNumberErrorsUsedBusyOutOfRange() {
    awaitRecovery()
    val s = site("현장H")
    photo(s.id)
    val main = launch().get()
    waitFor { rows(main).size == 1 }
    row(main).performLongClick()
    val options = dialog()
    item(options, 0)
    waitFor { dialog() !== options }
    val edit = dialog()
    val input = edit.findViewById<TextView>(R.id.number_input)!!
    assertEquals("2", input.text.toString())
    val field = layout(edit, R.id.number_layout)
    fun submit(v: String, expected: String) {
      input.text = v; positive(edit)
      waitFor { field.error?.toString() == expected }
    }
    submit("1", "No.0001은 이미 쓴 번호예요.")
    submit("0", "1~999999 사이로 입력하세요.")
    submit("1000000", "1~999999 사이로 입력하세요.")
    // Reserving without filling an original leaves number 2 reserved, which is the busy case for
    // the last submit.
    repo.reserve(s.id, System.currentTimeMillis(), null)
    submit("50", "사진을 저장하는 중이에요. 잠시 후 다시 해 주세요.")
    assertTrue(edit.isShowing)
  }

  /**
   * With running set, a start tap leaves the photo at state 0 for the 200 ms waited here. With
   * running cleared, the tap queues waiting photos and the state leaves 0.
   */
  @Test fun startButtonQueuesWaitingPhotosUnlessRunning() {
    awaitRecovery()
    val s = site("현장I")
    val id = photo(s.id)
    val main = launch().get()
    app.processor.running = true
    main.binding.startButton.performClick()
    idle(); Thread.sleep(200); idle()
    assertEquals(0, state(id))
    app.processor.running = false
    main.binding.startButton.performClick()
    waitFor { state(id) != 0 }
  }

  /**
   * The status line follows the storage_slot preference. With no value written it shows the
   * device-only text, and after each commit a pause and resume shows the text for that slot.
   */
  @Test fun statusLineShowsStorageSlot() {
    val prefs = app.settings.prefs
    val c = launch()
    val status = c.get().binding.cloudConsent
    waitFor { status.text.toString() == "사진은 이 기기에만 저장됩니다" }
    for ((slot, text) in listOf("hires" to "클라우드 백업: 원본 화질", "proxy" to "클라우드 백업: 축소본",
        "local" to "사진은 이 기기에만 저장됩니다")) {
      prefs.edit().putString("storage_slot", slot).commit()
      c.pause().resume()
      waitFor { status.text.toString() == text }
    }
  }
}
