/*
 * Builds the main screen: a list of site summaries, a start button for numbering, a filter chip, a
 * new-site dialog and a one-time launch overlay animation. onCreate inflates the layout by hand
 * and checks every required view before storing it in a MainBinding, then wires insets, list,
 * clicks and a STARTED-scoped collection of the processor's site summaries. The App's shared
 * processor is the common state: the start button enqueues work on it, onResume refreshes its
 * summaries and slot status, and onStop hands leftover pending items to NumberingWorker through
 * WorkManager.
 */
package kr.zensavan.app.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.enableEdgeToEdge
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.camera.ClickHandler
import app.camera.DialogClickListener
import app.camera.DialogShowListener
import app.camera.FlashAnimatorListener
import app.camera.SiteListAdapter
import app.camera.WordmarkAnimatorListener
import app.camera.util.CameraUtils
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.databinding.SiteDialogBinding
import app.site.data.Site
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.MainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.zensavan.app.App
import kr.zensavan.app.R
import kr.zensavan.app.core.NumberingWorker
import app.site.data.SiteSummary
import kr.zensavan.app.ui.brand.WordmarkView

class MainActivity : AppCompatActivity() {

  lateinit var binding: MainBinding
  var animator: ValueAnimator? = null
  @JvmField var overlayFadeStarted = false
  /**
   * Built when the activity is constructed, before onCreate, so the adapter exists before the list
   * is created; siteOptions is its long-press or option callback.
   */
  val siteAdapter = SiteListAdapter(ClickHandler(this), this::siteOptions)

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)

    val view = layoutInflater.inflate(R.layout.activity_main, null, false)

    // Fails with the resource name of the first missing view.
    fun <T : View> requireView(id: Int): T =
      ViewBindings.findChildViewById<T>(view, id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    val views = MainBinding()
    views.content = requireView(R.id.content)
    views.title = requireView(R.id.title)
    views.subhead = requireView(R.id.subhead)
    // The result is discarded; the call only makes inflation fail early if the header wordmark is
    // missing.
    requireView<WordmarkView>(R.id.header_wordmark)
    views.overlay = requireView(R.id.overlay)
    views.scaleTarget = requireView(R.id.scale_target)
    views.counter = requireView(R.id.counter)
    views.wordmark = requireView(R.id.wordmark)
    views.startButton = requireView(R.id.start_button)
    val rootLayout = view as FrameLayout
    views.list = requireView(R.id.list)
    views.cloudConsent = requireView(R.id.status_text)
    binding = views

    setContentView(rootLayout)
    val firePlayer = getApp().shutterPlayer.value

    // --- Tablet: cap content width ---
    val content = binding.content
    // Widths of 720dp and up count as tablet; content is then capped at 640dp, e.g. 1920px at a
    // density of 3, and centered.
    val isTablet =
      resources.configuration.screenWidthDp >= 720
    if (isTablet) {
      val maxWidthPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        640f,
        resources.displayMetrics,
      ).toInt()
      val lp = content.layoutParams as FrameLayout.LayoutParams
      lp.width = maxWidthPx
      lp.gravity = Gravity.CENTER_HORIZONTAL
      content.layoutParams = lp
    }

    // --- Edge-to-edge insets ---
    val outerPadPx = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      12f,
      resources.displayMetrics,
    ).toInt()
    val bottomPadPx = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      20f,
      resources.displayMetrics,
    ).toInt()
    // Padding is the system bar inset plus 12dp on three sides and 20dp at the bottom; insets are
    // returned unconsumed so children still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(binding.content) { v, insets ->
      val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      v.setPadding(
        bars.left + outerPadPx,
        bars.top + outerPadPx,
        bars.right + outerPadPx,
        bars.bottom + bottomPadPx,
      )
      insets
    }

    // List
    binding.list.layoutManager = LinearLayoutManager(this)
    binding.list.adapter = siteAdapter

    // Start button
    binding.startButton.setOnClickListener {
      lifecycleScope.launch {
        val proc = getApp().processor
        // Skips enqueueing while the processor already reports a run in progress, so repeated taps
        // don't start overlapping passes.
        if (!proc.running) {
          proc.enqueueAll(true)
        }
      }
    }

    // Chip cycling
    binding.subhead.setOnClickListener { binding.subhead.text = siteAdapter.cycleFilter() }

    // New site
    binding.title.setOnClickListener { showSiteDialog() }

    // Observe site summaries
    lifecycleScope.launch {
      // Collection stops when the activity drops below STARTED and restarts on the next start, so
      // the adapter is not updated while hidden.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        getApp().processor.siteSummaries.collect { list ->
          siteAdapter.submit(list)
        }
      }
    }

    // Launch overlay, once per process
    if (savedInstanceState == null && !App.launchOverlayShown) {
      // The process-wide flag is set before the reduce-motion check, so a skipped animation also
      // counts as shown for later launches.
      App.launchOverlayShown = true
      if (!ValueAnimator.areAnimatorsEnabled()) {
        // Reduce-motion: skip animation entirely
        binding.overlay.visibility = View.GONE
        return
      }

      val overlay = binding.overlay
      val wordmark = binding.wordmark
      overlay.visibility = View.VISIBLE
      overlay.alpha = 1f

      // Wordmark size
      wordmark.wordmarkWidthPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics,
      )
      wordmark.riseDistancePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics,
      )

      // Initial state
      wordmark.setAllProgress(0f)
      val remaining = 1f - CameraUtils.coerceFloatInRange(-0.15f, 1.0f)
      // Ease-out cubic mapped onto tracking 1.0..1.7
      wordmark.tracking = (1f - (1f - remaining * remaining * remaining)) * 0.7f + 1f
      binding.scaleTarget.scaleX = 0f
      binding.counter.alpha = 0f

      // Values run 0 to 1900 over 1900ms with a linear interpolator, so each animated value equals
      // elapsed milliseconds.
      val anim = ValueAnimator.ofFloat(0f, 1900f).apply {
        duration = 1900L
        interpolator = LinearInterpolator()
        addUpdateListener(WordmarkAnimatorListener(wordmark, this@MainActivity))
        addListener(FlashAnimatorListener(0, this@MainActivity))
      }
      animator = anim

      // Tappable to skip
      overlay.setOnClickListener {
        // Cancelling lets the animator's listeners run their end handling early instead of waiting
        // out the 1900ms.
        anim.cancel()
      }

      anim.start()
    } else {
      binding.overlay.visibility = View.GONE
    }
  }

  /**
   * The two items keep a fixed order; the click listener receives the tapped index together with
   * this summary.
   */
  private fun siteOptions(site: SiteSummary) {
    MaterialAlertDialogBuilder(this)
      .setTitle(site.site.name)
      .setItems(arrayOf("다음 번호 바꾸기", "목록에서 숨기기"), DialogClickListener(3, this, site))
      .show()
  }

  /** New site: name and start number; once created or restored, its camera opens. */
  fun showSiteDialog() {
    val views = SiteDialogBinding(layoutInflater)
    val dialog = MaterialAlertDialogBuilder(this)
      .setTitle("새 현장")
      .setView(views.root)
      .setPositiveButton("만들기", null)
      .setNegativeButton("취소", null)
      .create()
    // The listener is attached on show, when the dialog's buttons exist; it receives the dialog
    // and the views to read the entered name and start number.
    dialog.setOnShowListener(DialogShowListener(views, L2.l_2 { openCamera(it as Site) }, dialog, this, getApp()))
    dialog.show()
  }

  fun openCamera(site: Site) {
    startActivity(android.content.Intent(this, CameraActivity::class.java).putExtra("site_id", site.id))
  }

  override fun onDestroy() {
    // Stops the overlay animation so its listeners, which hold this activity, get no further
    // updates after destruction.
    animator?.cancel()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so summaries and the slot label are current after returning from the
    // camera.
    refresh()
  }

  fun refresh() {
    lifecycleScope.launch {
      // The summary refresh runs on the IO dispatcher; the slot lookup and the text update
      // continue on the main thread.
      withContext(Dispatchers.IO) { getApp().processor.refreshSiteSummaries() }
      val status = getApp().processor.appConfig.determineCurrentSlot()

      // "hires", "proxy" and "local" pick a label; any other slot value shows the same off text as
      // "local".
      binding.cloudConsent.text = when (status) {
        "hires" -> getString(R.string.cloud_consent_on)
        "proxy" -> getString(R.string.cloud_consent_prefix) + " " + getString(R.string.cloud_consent_suffix)
        "local" -> getString(R.string.cloud_consent_off)
        else -> getString(R.string.cloud_consent_off)
      }
    }
  }

  override fun onStop() {
    super.onStop()

    // Count above zero: enqueue the unique numbering work
    if (getApp().processor.pendingCount.value > 0) {
      WorkManager.getInstance(applicationContext).enqueueUniqueWork(
        "numero-numbering-drain",
        ExistingWorkPolicy.KEEP,
        OneTimeWorkRequest.Builder(NumberingWorker::class.java).build()
      )
    }
  }

  fun getApp(): App = application as App

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
