/*
 * Runs the shutter screen for one site: it builds the view binding by hand, asks for the camera
 * permission, binds a CameraX controller for still capture on the back camera, and hands each shot
 * to a CameraTask on the app executor. Whether takePhoto may fire depends on several pieces of
 * state together: the site loaded from the repository, the ready flag set once the controller
 * finishes initializing, the undo and ratio flags, and the two save counters. The status line is
 * rebuilt from an optional message, from numbering failure and pending counts collected from the
 * processor flows, and from today and total counts loaded on each start. A ratio change either
 * applies at once or, while a save is in flight, is posted again through the main handler; a real
 * ratio change unbinds the camera and starts it again after the preview frame lays out.
 */
package kr.zensavan.app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.Log
import android.util.Size
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.camera.CameraActionListener
import app.camera.CameraDialogClickListener
import app.camera.CameraSupplier
import app.camera.CameraTask
import app.camera.CameraStateCollector
import app.camera.CameraToastRunnable
import app.camera.SiteSnapshot
import app.camera.SiteSnapshotLoader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.ActivityCameraBinding
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.zensavan.app.App
import kr.zensavan.app.R
import kr.zensavan.app.core.NumberingWorker
import app.site.data.Reservation
import app.site.data.Site
import app.media.FlashMode
import app.media.PhotoRatio

/**
 * 볼륨 키를 셔터로 사용(설정에서 켜고 끔. 기본 켬).
 */
class CameraActivity : AppCompatActivity() {

    lateinit var b: ActivityCameraBinding
    /**
     * Null until startCamera runs, and set back to null while a ratio change rebinds the camera;
     * onResume and takePhoto both treat null as no usable camera.
     */
    var cameraController: LifecycleCameraController? = null
    /**
     * Becomes true only in the listener on the controller's initializationFuture, and is cleared
     * again on a ratio rebind; updateFlashMode and takePhoto do nothing useful until it is true.
     */
    var cameraReady = false
    /**
     * Any value of NO_VALUE or less makes onCreate finish the activity at once.
     */
    @JvmField var siteId: Long = 0L

    @JvmField var site: Site? = null

    /**
     * Volatile because its value may be written off the main thread; takePhoto only reads it and
     * refuses a shot while it is true.
     */
    @JvmField @Volatile var isUndoInProgress = false

    var isPaused = false

    /**
     * Both numbering counts start at NO_VALUE (0), so the status line shows the day and total
     * counts until a collector reports a value above zero.
     */
    @JvmField var numberingPendingCount = NO_VALUE
    @JvmField var numberingFailedCount = NO_VALUE
    var todayCount = NO_VALUE
    var totalCount = NO_VALUE

    @JvmField var statusMessage: String? = null
    @JvmField var lastPhotoUri: Uri? = null

    /**
     * True while a requested ratio waits for in-flight saves to finish; takePhoto refuses shots
     * until applyRatioChange clears it.
     */
    var ratioChangePending = false

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * queuedSaves caps how many shots may be queued (MAX_QUEUED_SAVES); inFlightSaves holds back a
     * ratio rebind. takePhoto raises both before it hands off each task.
     */
    @JvmField val queuedSaves = AtomicInteger(0)
    @JvmField val inFlightSaves = AtomicInteger(0)

    /**
     * Kept as one instance so that applyRatioChange can cancel its own earlier delayed post with
     * removeCallbacks before it posts again.
     */
    val ratioChangeRunnable = CameraToastRunnable(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that the transparent dark system bars are in place
        // before the window content is set.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)

        // A missing extra yields NO_VALUE (0), which the check below rejects, so the screen never
        // opens without a site.
        siteId = intent.getLongExtra("site_id", NO_VALUE.toLong())
        if (siteId <= NO_VALUE) {
            finish()
            return
        }

        val view = layoutInflater.inflate(R.layout.activity_camera, null, false)
        // 필수 뷰가 하나라도 없으면 그 ID를 담아 예외를 던진다.
        var missingId = R.id.back_button
        // Each lookup first sets missingId, so if a lookup returns null and the block exits early,
        // missingId names the first view that is absent. preview_container is the one optional
        // view and may be null in the binding; status_bar is only checked to exist, and its value
        // is not kept.
        val inflated = run bind@{
            val backButton = ViewBindings.findChildViewById<TextView>(view, R.id.back_button) ?: return@bind null
            missingId = R.id.bottom_bar
            val bottomBar = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bottom_bar) ?: return@bind null
            missingId = R.id.flash_button
            val flashButton = ViewBindings.findChildViewById<TextView>(view, R.id.flash_button) ?: return@bind null
            missingId = R.id.flash_divider
            val flashDivider = ViewBindings.findChildViewById<View>(view, R.id.flash_divider) ?: return@bind null
            missingId = R.id.list_button
            val listButton = ViewBindings.findChildViewById<LinearLayout>(view, R.id.list_button) ?: return@bind null
            missingId = R.id.list_label
            val listLabel = ViewBindings.findChildViewById<TextView>(view, R.id.list_label) ?: return@bind null
            missingId = R.id.permission_text
            val permissionText = ViewBindings.findChildViewById<TextView>(view, R.id.permission_text) ?: return@bind null
            missingId = R.id.preview_view
            val previewView = ViewBindings.findChildViewById<PreviewView>(view, R.id.preview_view) ?: return@bind null
            val previewContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.preview_container)
            missingId = R.id.preview_frame
            val previewFrame = ViewBindings.findChildViewById<RatioFrameLayout>(view, R.id.preview_frame) ?: return@bind null
            missingId = R.id.ratio_button
            val ratioButton = ViewBindings.findChildViewById<TextView>(view, R.id.ratio_button) ?: return@bind null
            // The unchecked cast assumes the layout root is a LinearLayout; any other root type
            // throws ClassCastException here.
            val root = view as LinearLayout
            missingId = R.id.settings_button
            val settingsButton = ViewBindings.findChildViewById<TextView>(view, R.id.settings_button) ?: return@bind null
            missingId = R.id.shutter_button
            val shutterButton = ViewBindings.findChildViewById<View>(view, R.id.shutter_button) ?: return@bind null
            missingId = R.id.shutter_label
            val shutterLabel = ViewBindings.findChildViewById<TextView>(view, R.id.shutter_label) ?: return@bind null
            missingId = R.id.status_text
            val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.status_text) ?: return@bind null
            missingId = R.id.status_bar
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.status_bar) ?: return@bind null
            missingId = R.id.thumbnail
            val thumbnail = ViewBindings.findChildViewById<ImageView>(view, R.id.thumbnail) ?: return@bind null
            missingId = R.id.top_bar
            val topBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.top_bar) ?: return@bind null
            missingId = R.id.undo_button
            val undoButton = ViewBindings.findChildViewById<TextView>(view, R.id.undo_button) ?: return@bind null
            ActivityCameraBinding(
                backButton, bottomBar, flashButton, flashDivider,
                listButton, listLabel, permissionText, previewView, previewContainer,
                previewFrame, ratioButton, root, settingsButton, shutterButton,
                shutterLabel, statusText, thumbnail, topBar, undoButton
            )
        }
        if (inflated == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        }
        b = inflated
        setContentView(b.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val initialSettings = app().settings

        // The base paddings are read once, before the listener is registered, so repeated inset
        // passes add the bar sizes to the base instead of piling up. For example, a base of 8 and
        // a 24 px status bar give 32 on every pass, never 56.
        val paddingTop = b.topBar.paddingTop
        val paddingBottom = b.bottomBar.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(b.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            b.topBar.updatePadding(top = paddingTop + bars.top)
            b.bottomBar.updatePadding(bottom = paddingBottom + bars.bottom)
            // Returns the insets unconsumed, so child views still receive them.
            insets
        }

        b.backButton.setOnClickListener(CameraActionListener(this, 5))
        b.settingsButton.setOnClickListener(CameraActionListener(this, 6))
        b.ratioButton.setOnClickListener(CameraActionListener(this, 7))
        b.listButton.setOnClickListener(CameraActionListener(this, 8))
        b.shutterButton.setOnClickListener(CameraActionListener(this, 9))
        b.undoButton.setOnClickListener(CameraActionListener(this, 0))
        b.thumbnail.setOnClickListener(CameraActionListener(this, 1))
        b.flashButton.setOnClickListener(CameraActionListener(this, 2))
        b.statusText.setOnClickListener(CameraActionListener(this, 3))
        b.permissionText.setOnClickListener(CameraActionListener(this, 4))

        b.flashButton.text = app().settings.flashMode.label

        // Sizes the preview frame from the saved ratio before any camera exists, so the layout is
        // right even while the permission is still pending.
        applyAspectRatio(app().settings.photoRatio)

        // site is filled asynchronously, and a null result leaves it null. Until it is
        // set, takePhoto reports that the camera is still getting ready.
        lifecycleScope.launch {
            site = app().repository.findSite(siteId)
        }
        loadLatestPhoto()

        // The three collectors run only while the activity is at least STARTED; they are cancelled
        // on stop and launched again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { app().processor.pendingCount.collect(CameraStateCollector(this@CameraActivity, 0)) }
                launch { app().processor.failedCount.collect(CameraStateCollector(this@CameraActivity, 1)) }
                launch { app().processor.resultQueue.collect(CameraStateCollector(this@CameraActivity, 2)) }
            }
        }

        // 권한 안내 창은 처음 한 번만 보여주고, 확인을 누르면 권한 요청을 이어간다.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            val prefs = app().settings.prefs
            // Once the notice has been shown, later launches go straight to the system permission
            // request.
            if (prefs.getBoolean(PREF_PERMISSION_NOTICE_SHOWN, false)) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                // Not cancelable, so the confirm button is the only way to close this notice.
                MaterialAlertDialogBuilder(this)
                    .setTitle("앱 접근권한 안내")
                    .setMessage("NUMERO는 다음 권한을 사용합니다.\n\n" +
                        "[필수] 카메라\n현장 사진 촬영\n\n" +
                        "찍은 사진은 이 기기의 사진 보관함(사진/NUMERO)에만 저장되며 " +
                        "외부로 전송되지 않습니다. 권한은 휴대폰 설정 › 애플리케이션 › NUMERO › 권한에서 " +
                        "언제든 바꿀 수 있습니다.")
                    .setCancelable(false)
                    .setPositiveButton("확인", CameraDialogClickListener(1, CameraSupplier(this, 1)))
                    .show()
            }
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, so the delayed runnables posted
        // in onResume and applyRatioChange cannot run on a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = when {
        isShutterKey(keyCode) -> {
            // A repeatCount of zero marks the first down event, so holding the key takes one photo
            // and the auto-repeat events are swallowed.
            if (event.repeatCount == NO_VALUE) {
                takePhoto()
            }
            CONSUMED
        }
        else -> super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean = when {
        // Consuming the up event too keeps shutter keys from reaching the default handling, so for
        // instance the volume does not change.
        isShutterKey(keyCode) -> CONSUMED
        else -> super.onKeyUp(keyCode, event)
    }

    // 연타는 queuedSaves(3개 한도)로 제한한다.
    // 비율 변경은 카메라를 다시 바인딩하므로 진행 중인 저장이 있으면 미룬다.

    override fun onResume() {
        super.onResume()

        // Covers a permission granted while the activity was away (for example from system
        // settings) and any time the controller is still null.
        if (
            cameraController == null &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        }

        if (cameraReady) {
            // Posted with a 400 ms delay, and only if the camera had already finished
            // initializing.
            mainHandler.postDelayed(CameraToastRunnable(this, 4), 400)
        }

        // 저장공간 부족 경고: 상태줄 메시지로 유지한다.
        getAvailableStorage()?.let { bytesLeft ->
            if (bytesLeft < LOW_STORAGE_THRESHOLD_BYTES && statusMessage == null) {
                val mb = bytesLeft / BYTES_PER_MB

                statusMessage = "저장공간이 ${mb}MB 남았어요. 사진을 PC로 옮겨 주세요."

                updateStatusText()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Counts are reloaded on every start, so photos saved while the screen was hidden appear
        // on return.
        loadCounts()
    }

    override fun onStop() {
        super.onStop()
        if (app().processor.pendingCount.value > 0) {
            // KEEP means a drain request that is already queued under this name is left in place,
            // so repeated stops with pending work enqueue at most one worker.
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                "numero-numbering-drain",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(NumberingWorker::class.java).build()
            )
        }
    }

    /**
     * Returns the repository's result, or null after logging when releaseReservation throws any
     * Exception.
     */
    fun deleteReservation(reservation: Reservation): Int? = try {
        app().repository.releaseReservation(reservation.photoId)
    } catch (e: Exception) {
        Log.e(TAG, "예약 해제 실패", e)
        null
    }

    fun postMessage(message: String?) {
        // Hops onto the main looper, so this can be called from the executor thread while the view
        // is only touched on the main thread.
        mainHandler.post {
            setStatusMessage(message)
        }
    }

    fun setLastPhotoThumbnail(uri: Uri?) {
        // lastPhotoUri is updated at once, even though the image for a non-null uri is set inside
        // a coroutine on lifecycleScope.
        lastPhotoUri = uri
        if (uri == null) {
            b.thumbnail.setImageDrawable(null)
            return
        }

        lifecycleScope.launch {
            b.thumbnail.setImageURI(uri)
        }
    }

    fun setStatusMessage(message: String?) {
        // Passing null clears the message, and updateStatusText falls back to the counts, but the
        // reject vibration still plays.
        statusMessage = message

        updateStatusText()

        b.root.performHapticFeedback(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                HapticFeedbackConstants.REJECT
            else
                HapticFeedbackConstants.LONG_PRESS
        )
    }

    fun showErrorMessage(message: String) {
        // Uses REJECT on API 30 (R) and later, where that constant exists, and LONG_PRESS on older
        // versions.
        b.root.performHapticFeedback(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                HapticFeedbackConstants.REJECT
            else
                HapticFeedbackConstants.LONG_PRESS
        )
        Toast.makeText(this@CameraActivity, message, Toast.LENGTH_SHORT).show()
    }

    fun updateStatusText() {
        // Priority order: an explicit message, then failed numbering, then pending numbering, then
        // the day and total counts. For example, with no message, 0 failed and 1234 pending, the
        // line reads "넘버링 처리 중 1,234장" in the normal colour. "%,d" groups digits using the default
        // locale's separator.
        val (text, isError) = when {
            statusMessage != null -> statusMessage!! to STATUS_ERROR
            numberingFailedCount > NO_VALUE ->
                "넘버링 실패 ${"%,d".format(numberingFailedCount)}장 · 눌러서 다시 시도" to STATUS_ERROR
            numberingPendingCount > NO_VALUE ->
                "넘버링 처리 중 ${"%,d".format(numberingPendingCount)}장" to STATUS_NORMAL
            else ->
                "오늘 ${"%,d".format(todayCount)}장  ·  전체 ${"%,d".format(totalCount)}장" to STATUS_NORMAL
        }

        b.statusText.text = text

        b.statusText.setTextColor(
            getColor(
                when {
                    isError -> R.color.status_error
                    else -> R.color.status_normal
                }
            )
        )
    }

    fun applyAspectRatio(ratio: PhotoRatio) {
        val label = ratio.label
        b.ratioButton.text = label
        b.ratioButton.contentDescription = "사진 비율 ".plus(label)

        // Uses the largest window bounds on API 30 and later, and the real display size before
        // that; both include system bar areas, so the result depends on device shape and not on
        // insets.
        val (width, height) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.maximumWindowMetrics.bounds
            bounds.width() to bounds.height()
        } else {
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.x to point.y
        }
        // Equal width and height count as portrait.
        b.previewFrame.setPortrait(height >= width)
        b.previewFrame.ratio = ratio
    }

    fun startCamera() {
        b.permissionText.visibility = View.GONE

        val initialRatio = app().settings.photoRatio

        applyAspectRatio(initialRatio)

        val container = LifecycleCameraController(this)

        // Only image capture is enabled, so the controller runs no video or analysis use case.
        container.setEnabledUseCases(CameraController.IMAGE_CAPTURE)

        container.imageCaptureMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY

        // Asks for a 4:3 capture near 4032x3024: the closest smaller size is taken first, then a
        // larger one, and another aspect ratio is used only when no 4:3 size exists.
        container.imageCaptureResolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
            .setResolutionStrategy(
                ResolutionStrategy(
                    Size(4032, 3024),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                )
            )
            .build()

        container.previewResolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
            .build()

        container.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        b.previewView.apply {
            scaleType = when {
                // The preview stream is always 4:3, so FIT_CENTER shows the whole frame when the
                // photo ratio is also 4:3; any other ratio uses FILL_CENTER, which crops the
                // preview to the frame.
                initialRatio == PhotoRatio.RATIO_4_3 -> PreviewView.ScaleType.FIT_CENTER
                else -> PreviewView.ScaleType.FILL_CENTER
            }
        }

        b.previewView.controller = container

        // Binding to this activity lets CameraX open and close the camera with the lifecycle; the
        // field is assigned only after binding.
        container.bindToLifecycle(this)

        cameraController = container

        // The listener runs on the main executor when the future completes, then marks the camera
        // ready and applies the saved flash mode, which updateFlashMode could not do before.
        container.initializationFuture.addListener(
            {
                cameraReady = true
                updateFlashMode()
            },
            mainExecutor
        )
    }

    fun updateFlashMode() {
        val mode = app().settings.flashMode
        // The label is updated even when the camera is not ready yet; the hardware setting waits
        // for the initialization listener to call this method again.
        b.flashButton.text = mode.label
        val controller: CameraController? = cameraController
        if (controller == null || !cameraReady) {
            return
        }
        controller.imageCaptureFlashMode = when (mode) {
            FlashMode.OFF -> ImageCapture.FLASH_MODE_OFF
            FlashMode.AUTO -> ImageCapture.FLASH_MODE_AUTO
            FlashMode.ON -> ImageCapture.FLASH_MODE_ON
            // TORCH has no capture flash mode, so capture flash is turned off and the torch is
            // switched on continuously below.
            FlashMode.TORCH -> ImageCapture.FLASH_MODE_OFF
        }
        // Any exception thrown by enableTorch is discarded, so a device without a torch does not
        // crash the screen.
        runCatching {
            controller.enableTorch(mode == FlashMode.TORCH)
        }
    }

    fun applyRatioChange() {
        // Cancels any earlier delayed retry first, so at most one retry posted by this method is
        // pending.
        mainHandler.removeCallbacks(ratioChangeRunnable)
        val ratio = app().settings.photoRatio
        val controller = cameraController
        // A rebind happens only when the saved ratio differs from the frame's current ratio and a
        // camera exists; otherwise only the frame and button are refreshed below.
        if (ratio != b.previewFrame.ratio && controller != null) {
            // 저장 중에는 다시 바인딩하지 않고 잠시 후 다시 시도한다.
            if (inFlightSaves.get() > 0) {
                ratioChangePending = true
                // The button shows the new label at once, even though the frame keeps the old
                // ratio until the rebind runs.
                b.ratioButton.text = ratio.label
                mainHandler.postDelayed(ratioChangeRunnable, 150L)
                return
            }
            ratioChangePending = false
            // Clearing readiness and the controller first makes takePhoto refuse shots while no
            // camera is bound.
            cameraReady = false
            cameraController = null
            b.previewView.controller = null
            controller.unbind()
            applyAspectRatio(ratio)
            b.previewFrame.requestLayout()
            // The listener removes itself on its first call, so startCamera runs once, after the
            // frame has laid out at its new ratio.
            b.previewFrame.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    startCamera()
                }
            })
            return
        }
        ratioChangePending = false
        applyAspectRatio(ratio)
    }

    fun loadLatestPhoto() {
        lifecycleScope.launch {
            // The numbered copy is preferred and the original is the fallback; with no photo for
            // the site the thumbnail is cleared.
            setLastPhotoThumbnail(app().repository.findLatestPhoto(siteId)?.let { Uri.parse(it.numberedUri ?: it.originalUri) })
        }
    }

    /** Today's and the total photo counts of this site, for the status line. */
    fun loadCounts() {
        lifecycleScope.launch {
            // The load runs on the IO dispatcher. A null snapshot leaves the previous counts and
            // the status line unchanged.
            val snapshot = withContext(Dispatchers.IO) { SiteSnapshotLoader(this@CameraActivity, null, 1).k(Unit) } as SiteSnapshot?
            if (snapshot != null) {
                todayCount = snapshot.today
                totalCount = snapshot.total
                updateStatusText()
            }
        }
    }

    fun takePhoto() {
        val controller = cameraController

        val currentSite = site

        when {
            // Conditions are checked in order and the first match wins; for example, a missing
            // site is reported as the camera still getting ready, even during an undo.
            controller == null || currentSite == null || !cameraReady -> return showErrorMessage("카메라를 준비하고 있어요.")

            isUndoInProgress ->
                return showErrorMessage("되돌리는 중이에요. 잠시 후 찍어 주세요.")

            ratioChangePending ->
                return showErrorMessage("사진 비율을 바꾸는 중이에요. 잠시 후 찍어 주세요.")

            !app().processor.ledger.isReady() ->
                return showErrorMessage("장부를 정리하고 있어요. 잠시 후 찍어 주세요.")
        }

        val bytesLeft = getAvailableStorage()
        // An unknown size (null) skips this check. For example, 150 MiB free is below 209715200
        // bytes (200 MiB), so the dialog reports 150MB and nothing is captured.
        if (bytesLeft != null && bytesLeft < CAPTURE_MIN_FREE_BYTES) {
            val mbLeft = bytesLeft / BYTES_PER_MB

            b.root.performHapticFeedback(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    HapticFeedbackConstants.REJECT
                else
                    HapticFeedbackConstants.LONG_PRESS
            )

            MaterialAlertDialogBuilder(this)
                .setTitle("저장공간이 부족해요")
                .setMessage(
                    "남은 공간이 ${mbLeft}MB라 사진을 안전하게 저장할 수 없어요. " +
                            "사진을 PC로 옮기거나 필요 없는 파일을 지운 뒤 다시 찍어 주세요."
                )
                .setPositiveButton("확인", null)
                .show()

            return
        }

        // With three saves already queued, a fourth press only shows a toast.
        if (queuedSaves.get() >= MAX_QUEUED_SAVES) {
            return showErrorMessage("저장 중이에요. 잠시 후 찍어 주세요.")
        }

        queuedSaves.incrementAndGet()

        inFlightSaves.incrementAndGet()

        // The timestamp is taken on the main thread at the moment of the press, before the task
        // waits in the executor.
        val takenAt = System.currentTimeMillis()

        // Joins the names of the four numbering settings with "|" in a fixed order, so values
        // named a, b, c and d become "a|b|c|d".
        val settingsTag = with(receiver = app().settings) {
            listOf(
                numberPosition,
                numberSize,
                numberFormat,
                numberedPhotoSize
            ).joinToString(separator = "|") {
                it.name
            }
        }

        app().executor.execute(CameraTask(this, currentSite, takenAt, settingsTag, controller))
    }

    fun getAvailableStorage(): Long? = runCatching {
        // Measures the external app files directory, or the internal files directory when that is
        // null; any failure yields null, which callers treat as an unknown size.
        StatFs((getExternalFilesDir(null) ?: filesDir).path).availableBytes
    }.getOrNull()

    fun app(): App = application as App

    /**
     * The camera key always counts. The volume keys count only when the "volume_shutter"
     * preference is on, which it is by default; && binds tighter than ||.
     */
    fun isShutterKey(keyCode: Int): Boolean =
        keyCode == KeyEvent.KEYCODE_CAMERA ||
            app().settings.prefs.getBoolean("volume_shutter", true) &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity reaches STARTED, as the Activity Result API requires. A denial does nothing here,
     * so the permission text stays visible.
     */
    @JvmField val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            startCamera()
        }
    }

    companion object {
        private const val CONSUMED = true

        private const val TAG = "NumeroCamera"

        private const val STATUS_ERROR = true

        private const val STATUS_NORMAL = false

        private const val PREF_PERMISSION_NOTICE_SHOWN = "permission_notice_shown"

        /**
         * 1073741824 bytes is 1 GiB, the level below which onResume shows the status warning.
         */
        private const val LOW_STORAGE_THRESHOLD_BYTES = 1073741824L

        /**
         * 209715200 bytes is 200 MiB, the level below which takePhoto refuses to capture.
         */
        private const val CAPTURE_MIN_FREE_BYTES = 209715200L

        private const val BYTES_PER_MB = 1048576L

        private const val MAX_QUEUED_SAVES = 3

        /**
         * Zero is used both as the absent siteId sentinel and as the baseline that the counts and
         * repeatCount are compared against.
         */
        const val NO_VALUE = 0
    }
}
