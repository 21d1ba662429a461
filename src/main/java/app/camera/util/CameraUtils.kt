/*
 * Gathers static helpers for a camera app inside the companion object of an abstract callback
 * class. The helpers cover metering-rectangle math, directional focus geometry, level-gated
 * logging, dialog builders, drawable tinting, camera error mapping, device-model checks, future
 * and coroutine bridging, and MediaStore image handling. Most of them read only their arguments.
 * The shared state is the companion fields: logLevel gates every log helper, and
 * cameraUseCaseAdapterProvider must be set before simulateAddUseCases runs. Some helpers build on
 * others: metering clamps through coerceIntInRange, focus ranking reuses the overlap and gap
 * helpers, and the gallery deletes go through imageExists and findImages.
 */
package app.camera.util

import C2.p_2
import G.f0_2
import G.i0_2
import I1.i
import I1.s_2
import M.f1_2
import M.y_2
import N2.E_2
import N2.H_2
import N2.q0_2
import N2.r_2
import P.o_2
import Q.e
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.res.ColorStateList
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.compat.quirk.StillCaptureFlashStopRepeatingQuirk
import app.camera.NumberEditTask
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.P_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import d0.F_2
import f2.j
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine
import app.camera.DialogClickListener
import app.camera.CameraDialogClickListener
import app.camera.SettingsActionProvider
import app.databinding.DialogInputBinding
import app.menu.SettingsMenuAction
import app.site.data.Site
import kr.zensavan.app.App
import o2.k_2
import s0.l_2
import s0.n_2
import z.h0_2
import kr.zensavan.app.R

/**
 * Subclasses must implement the four callbacks below. Nothing in the companion object calls them
 * or reads instance state, so the static helpers can be used without any instance.
 */
abstract class CameraUtils {

    abstract fun onFailure(exception: Throwable)
    abstract fun onErrorCode(code: Int)
    abstract fun onProviderChanged(result: i)
    abstract fun onFontResult(typeface: Typeface?, fromCache: Boolean)

    companion object {
        // Threshold for the log helpers: a level at or above this value is always written. With
        // the default Log.DEBUG, debug, info, warning and error messages all pass whatever
        // Log.isLoggable says.
        @JvmField
        var logLevel = Log.DEBUG

        // Must be assigned before simulateAddUseCases is called, otherwise that method throws
        // IllegalStateException. Its X, Y, Z and a0 fields are cast to the types
        // simulateAddUseCases expects, so a value holding other types fails there with
        // ClassCastException.
        @JvmField
        var cameraUseCaseAdapterProvider: i? = null

        @JvmStatic
        fun createStrategy(type: Int): o_2 {
            // Type 1 selects f2.e(); every other value, including 0 and negatives, falls through
            // to f2.l_2().
            return when (type) {
                1 -> {
                    f2.e()
                }
                else -> {
                    f2.l_2()
                }
            }
        }

        @JvmStatic
        fun createDataStore(context: s2.h_2, scope: p_2): l_2 {
            // Wraps an F_2 built from the context, N2.C_2.DEFAULT and the given scope, then passes
            // it through o_2.w.
            return o_2.w(F_2(context, N2.C_2.DEFAULT, scope))
        }

        @JvmStatic
        fun createControllerForMode(
            controlMode: o2.d_2,
            scope: C2.a_2,
        ): o2.c_2 {
            // The same configType is handed to both of the controllers below that take one, so
            // they share it.
            val configType = k_2.a
            // Chooses by enum position rather than by constant. Reordering the entries of o2.d_2
            // changes which controller each mode gets, and any position past 2 throws K0.g_2.
            return when (controlMode.ordinal) {
                0 -> o2.i(scope)
                1 -> o2.h_2().apply {
                    W = scope
                    X = configType
                }
                2 -> o2.m_2().apply {
                    W = scope
                    X = configType
                }
                else -> throw K0.g_2()
            }
        }

        @JvmStatic
        @Throws(S.d_2::class)
        fun simulateAddUseCases(
            targetCamera: M.C_2,
            useCaseSpec: f0_2,
            featureGroup: I.c_2,
        ) {
            // Fails fast when the provider field was never set, before any adapter is built.
            val trackerProvider =
                cameraUseCaseAdapterProvider ?: throw IllegalStateException("mCameraUseCaseAdapterProvider must be initialized first!")

            val cameraId = targetCamera.j()
            // Looks up the camera config by the target camera's id through the provider's X, then
            // builds a fresh S.f_2 adapter from it. The adapter is local, so the trial below works
            // on a throwaway adapter rather than one already bound.
            val simulatedCameraConfig = (trackerProvider.X as M.P_2).b(cameraId)
            val cameraConfig = M.c_2(simulatedCameraConfig.n(), y_2.a)
            val configFactory = G.C_2.Z
            val useCaseAdapter =
                S.f_2(
                    simulatedCameraConfig,
                    null,
                    cameraConfig,
                    null,
                    configFactory,
                    configFactory,
                    trackerProvider.Y as r.d_2,
                    trackerProvider.a0 as s_2,
                    trackerProvider.Z as f1_2,
                )

            // Each field copy from useCaseSpec takes the adapter's i0 lock, the same lock held
            // around the trial below, so writes and the trial are never interleaved with other
            // holders of that lock.
            synchronized(useCaseAdapter.i0) {
                useCaseAdapter.d0 = useCaseSpec.a
            }

            synchronized(useCaseAdapter.i0) {
                useCaseAdapter.e0 =
                    useCaseSpec.b
            }

            synchronized(useCaseAdapter.i0) {
                useCaseAdapter.f0 =
                    useCaseSpec.a()
            }

            synchronized(useCaseAdapter.i0) {
                useCaseAdapter.g0 =
                    useCaseSpec.c
            }

            val appUseCasesToAdd = useCaseSpec.f
            logDebug(
                "CameraUseCaseAdapter",
                "simulateAddUseCases: appUseCasesToAdd = " +
                    appUseCasesToAdd +
                    ", featureGroup = " +
                    featureGroup,
            )
            // The whole trial runs under one hold of i0, so the config factory set-up, the
            // combination attempt and the final S.f_2.C call happen as a single step.
            synchronized(useCaseAdapter.i0) {
                val originalPreviewUseCaseConfigFactory = useCaseAdapter.h0
                useCaseAdapter.W.r(originalPreviewUseCaseConfigFactory)
                useCaseAdapter.X?.r(
                    originalPreviewUseCaseConfigFactory,
                )

                // Try new combination with new use cases
                val combinedAppUseCases =
                    LinkedHashSet(useCaseAdapter.a0).apply {
                        addAll(
                            appUseCasesToAdd,
                        )
                    }
                // The configs are captured from the combined set before t is tried, so the finally
                // block can hand the same object to S.f_2.C.
                val originalConfigs =
                    S.f_2.q(
                        combinedAppUseCases,
                        featureGroup,
                    )

                try {
                    useCaseAdapter.t(
                        combinedAppUseCases,
                        useCaseAdapter.X != null,
                    )
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from t is rethrown as S.d_2, the checked type
                    // this method declares. Other exceptions pass through unchanged, and the
                    // finally block still runs for both.
                    throw S.d_2(e)
                } finally {
                    S.f_2.C(originalConfigs)
                }
            }
        }

        @JvmStatic
        fun toMeteringRectangles(
            points: List<i0_2>,
            maxRegions: Int,
            cropRegion: Rect,
            defaultAspectRatio: Rational,
            sensorOrientation: Int,
            converter: u.i,
        ): List<MeteringRectangle> {
            // No points or a zero region budget yields an empty list at once, without reading the
            // crop region.
            if (points.isEmpty() || maxRegions == 0) {
                return emptyList()
            }
            val validRegions: MutableList<MeteringRectangle> = ArrayList<MeteringRectangle>()
            // Crop width over height, for example 4000x3000 gives 4/3. This is compared with each
            // point's ratio to decide which axis needs correcting.
            val cropRegionRatio =
                Rational(
                    cropRegion.width(),
                    cropRegion.height(),
                )

            for (point in points) {
                // At most maxRegions rectangles are produced. Later points are dropped even if
                // they are valid.
                if (validRegions.size >= maxRegions) {
                    break
                }
                // Points outside [0, 1] (or NaN) are skipped.
                if (!(point.a >= 0f && point.a <= 1f) || !(point.b >= 0f && point.b <= 1f)) {
                    continue
                }

                // Use defaultAspectRatio as default, otherwise use the aspect ratio
                // specified in MeteringPoint.
                var regionRatio =
                    point.d ?: defaultAspectRatio

                val preRotationPoint = converter.c(point, sensorOrientation)
                val cropRegionPoint: PointF
                // When the ratios differ, the coordinate on the cropped axis is squeezed toward
                // the centre. For example, with a 16/9 region on a 4/3 crop: scale = 4/3, skew =
                // 1/6, so y = 0 becomes (0 + 1/6) * 3/4 = 0.125, y = 0.5 stays 0.5 and y = 1
                // becomes 0.875.
                if (regionRatio != cropRegionRatio) {
                    if (regionRatio > cropRegionRatio) {
                        // regionRatio is wider than cropRegion
                        cropRegionPoint = PointF(preRotationPoint.x, preRotationPoint.y)
                        val scale =
                            (regionRatio.doubleValue() / cropRegionRatio.doubleValue()).toFloat()
                        val skew = ((scale - 1.0) / 2).toFloat()
                        cropRegionPoint.y = (cropRegionPoint.y + skew) * (1 / scale)
                    } else {
                        // regionRatio is taller than cropRegion
                        cropRegionPoint = PointF(preRotationPoint.x, preRotationPoint.y)
                        // Mirror of the wider case, applied to x. For a 3/4 region on a 4/3 crop,
                        // scale = 16/9, so x = 0 maps to (0 + 7/18) * 9/16 ≈ 0.219.
                        val scale =
                            (cropRegionRatio.doubleValue() / regionRatio.doubleValue()).toFloat()
                        val skew = ((scale - 1.0) / 2).toFloat()
                        cropRegionPoint.x = (cropRegionPoint.x + skew) * (1 / scale)
                    }
                } else {
                    cropRegionPoint = PointF(preRotationPoint.x, preRotationPoint.y)
                }
                // Converts normalized coordinates to sensor pixels inside the crop region. With
                // crop left 0 and width 4000, x = 0.5 gives sX = 2000. Fractions are truncated
                // toward zero by toInt.
                val sX =
                    (cropRegion.left + (cropRegionPoint.x * cropRegion.width())).toInt()
                val sY =
                    (cropRegion.top + (cropRegionPoint.y * cropRegion.height())).toInt()
                // Size scales with the crop dimensions, so a c of 0.15 on 4000x3000 gives a
                // 600x450 rectangle. Odd sizes lose a pixel because the halving is integer
                // division.
                val sWidth = (point.c * cropRegion.width()).toInt()
                val sHeight = (point.c * cropRegion.height()).toInt()
                val meteringRect =
                    Rect(
                        sX - sWidth / 2,
                        sY - sHeight / 2,
                        sX + sWidth / 2,
                        sY + sHeight / 2,
                    )

                // Make sure the metering rectangle is not out of the crop region so
                // that the metering rectangle is inside the crop region.
                meteringRect.left = coerceIntInRange(
                    meteringRect.left,
                    cropRegion.left,
                    cropRegion.right,
                )
                meteringRect.right = coerceIntInRange(
                    meteringRect.right,
                    cropRegion.left,
                    cropRegion.right,
                )
                meteringRect.top = coerceIntInRange(
                    meteringRect.top,
                    cropRegion.top,
                    cropRegion.bottom,
                )
                meteringRect.bottom = coerceIntInRange(
                    meteringRect.bottom,
                    cropRegion.top,
                    cropRegion.bottom,
                )
                // Every rectangle gets the maximum weight, so no region counts for more than
                // another.
                validRegions.add(
                    MeteringRectangle(
                        meteringRect,
                        MeteringRectangle.METERING_WEIGHT_MAX,
                    ),
                )
            }
            return validRegions
        }

        @Volatile
        @JvmField
        var instance: e? = null

        @JvmStatic
        fun getCenterDistance(
            direction: Int,
            rect1: Rect,
            rect2: Rect,
        ): Int {
            // The values named HorizontalCenter are vertical midpoints (top + height/2), and the
            // VerticalCenter values are horizontal midpoints. For example, top 0 with height 100
            // gives 50.
            val rect1HorizontalCenter = rect1.height() / 2 + rect1.top
            val rect2HorizontalCenter = rect2.height() / 2 + rect2.top
            val rect1VerticalCenter = rect1.width() / 2 + rect1.left
            val rect2VerticalCenter = rect2.width() / 2 + rect2.left
            return when (direction) {
                // A left or right move measures how far apart the midpoints are across the move,
                // such as 50 versus 100 giving 50. Up and down moves measure the left-to-right
                // offset.
                FOCUS_LEFT, FOCUS_RIGHT -> abs(rect1HorizontalCenter - rect2HorizontalCenter)
                FOCUS_UP, FOCUS_DOWN -> abs(rect1VerticalCenter - rect2VerticalCenter)
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                )
            }
        }

        @JvmStatic
        fun getGapInDirection(
            direction: Int,
            baseRect: Rect,
            targetRect: Rect,
        ): Int {
            // Empty space between the facing edges in the move direction. For FOCUS_LEFT with base
            // left 100 and target right 80, the gap is 20.
            return when (direction) {
                FOCUS_LEFT -> baseRect.left - targetRect.right
                FOCUS_RIGHT -> targetRect.left - baseRect.right
                FOCUS_UP -> baseRect.top - targetRect.bottom
                FOCUS_DOWN -> targetRect.top - baseRect.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                )
            }.coerceAtLeast(0)
        }

        @JvmStatic
        fun isCandidateInDirection(
            direction: Int,
            baseRect: Rect,
            targetRect: Rect,
        ): Boolean {
            return when (direction) {
                // For a left move the target must reach further left than the base, with base.left
                // > target.left. Its right side must also lie left of the base's right edge, or at
                // or left of the base's left edge. Each other direction is the mirror of this
                // rule.
                FOCUS_LEFT -> (baseRect.right > targetRect.right || baseRect.left >= targetRect.right) &&
                    baseRect.left > targetRect.left
                FOCUS_RIGHT -> (baseRect.left < targetRect.left || baseRect.right <= targetRect.left) &&
                    baseRect.right < targetRect.right
                FOCUS_UP -> (baseRect.bottom > targetRect.bottom || baseRect.top >= targetRect.bottom) &&
                    baseRect.top > targetRect.top
                FOCUS_DOWN -> (baseRect.top < targetRect.top || baseRect.bottom <= targetRect.top) &&
                    baseRect.bottom < targetRect.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                )
            }
        }

        @JvmStatic
        fun isOverlappingInDirection(
            direction: Int,
            baseRect: Rect,
            targetRect: Rect,
        ): Boolean {
            return when (direction) {
                // Edges are inclusive, so rectangles that only touch count as overlapping. A left
                // or right move checks the vertical spans, and an up or down move checks the
                // horizontal spans.
                FOCUS_LEFT, FOCUS_RIGHT -> {
                    targetRect.bottom >= baseRect.top && targetRect.top <= baseRect.bottom
                }
                FOCUS_UP, FOCUS_DOWN -> {
                    targetRect.right >= baseRect.left && targetRect.left <= baseRect.right
                }
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                )
            }
        }

        @JvmStatic
        fun isBestCandidate(
            direction: Int,
            baseRect: Rect,
            currentCandidate: Rect,
            targetRect: Rect,
        ): Boolean {
            val overlapInMainAxis =
                isOverlappingInDirection(direction, baseRect, currentCandidate)
            val overlapInMainAxisForTarget =
                isOverlappingInDirection(direction, baseRect, targetRect)
            // Only a candidate that overlaps while the target does not can win.
            if (overlapInMainAxisForTarget || !overlapInMainAxis) {
                return false
            }

            // If the target still crosses the base's leading edge, for example target.right >
            // base.left for a left move, the current candidate wins outright.
            when (direction) {
                FOCUS_LEFT -> if (baseRect.left < targetRect.right) return true
                FOCUS_UP -> if (baseRect.top < targetRect.bottom) return true
                FOCUS_RIGHT -> if (baseRect.right > targetRect.left) return true
                FOCUS_DOWN -> if (baseRect.bottom > targetRect.top) return true
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                )
            }
            // The gap comparison below runs only for up and down moves. Left and right moves that
            // reach this point return true.
            if (direction != FOCUS_LEFT && direction != FOCUS_RIGHT) {
                val gap = getGapInDirection(direction, baseRect, currentCandidate)
                val farEdgeDistance =
                    when (direction) {
                        FOCUS_LEFT -> baseRect.left - targetRect.left
                        FOCUS_UP -> baseRect.top - targetRect.top
                        FOCUS_RIGHT -> targetRect.right - baseRect.right
                        FOCUS_DOWN -> targetRect.bottom - baseRect.bottom
                        else -> throw IllegalArgumentException(
                            "direction must be one of " +
                                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                        )
                    }
                // The candidate loses when its gap is at least the distance to the target's far
                // edge, with a floor of 1. For an up move with base top 500, candidate bottom 400
                // (gap 100) and target top 450, the far distance is 50, so the result is false.
                if (gap >= max(1, farEdgeDistance)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isLoggable(
            tag: String,
            level: Int,
        ): Boolean {
            // Either the global threshold or the platform's per-tag setting can enable a level.
            // With logLevel raised to Log.WARN, logInfo writes only when Log.isLoggable(tag, INFO)
            // is true.
            return logLevel <= level || Log.isLoggable(tag, level)
        }

        @JvmStatic
        fun logDebug(
            tag: String,
            msg: String,
        ) {
            // Every log helper below follows this pattern: check the level for its own severity,
            // then call the matching Log method. The overloads with a Throwable forward it so the
            // stack trace is logged.
            if (isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, msg)
            }
        }

        @JvmStatic
        fun logDebug(
            tag: String,
            msg: String,
            tr: Throwable,
        ) {
            if (isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, msg, tr)
            }
        }

        @JvmStatic
        fun logInfo(
            tag: String,
            msg: String,
        ) {
            if (isLoggable(tag, Log.INFO)) {
                Log.i(tag, msg)
            }
        }

        @JvmStatic
        fun logWarning(
            tag: String,
            msg: String,
        ) {
            if (isLoggable(tag, Log.WARN)) {
                Log.w(tag, msg)
            }
        }

        @JvmStatic
        fun logWarning(
            tag: String,
            msg: String,
            tr: Throwable,
        ) {
            if (isLoggable(tag, Log.WARN)) {
                Log.w(tag, msg, tr)
            }
        }

        @JvmStatic
        fun logError(
            tag: String,
            msg: String,
        ) {
            if (isLoggable(tag, Log.ERROR)) {
                Log.e(tag, msg)
            }
        }

        @JvmStatic
        fun logError(
            tag: String,
            msg: String,
            tr: Throwable,
        ) {
            if (isLoggable(tag, Log.ERROR)) {
                Log.e(tag, msg, tr)
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts 2 through 36 inclusive. The message text is built by I2.c_2 from the same
            // bounds.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix " + radix + " was not in valid range " + I2.c_2(2, 36, 1))
            }
        }

        @JvmStatic
        fun showInputDialog(
            activity: AppCompatActivity,
            site: Site,
            onNumber: C2.l_2,
        ) {
            val app = (activity.application as App)
            val layout = activity.layoutInflater.inflate(R.layout.dialog_input, null, false)
            // missingId always holds the id of the view being looked up, so the exception at the
            // end names the first view that could not be found.
            var missingId = R.id.number_input
            val inputText = G.d_2.f(layout, R.id.number_input) as TextInputEditText?
            if (inputText != null) {
                missingId = R.id.number_layout
                val inputLayout = G.d_2.f(layout, R.id.number_layout) as TextInputLayout?
                if (inputLayout != null) {
                    // The binding is built only when both views exist. The method then returns, so
                    // the exception below is reached only on a missing view.
                    val binding = DialogInputBinding(layout as LinearLayout, inputText, inputLayout, 9)
                    // Hands a NumberEditTask, which carries the binding, activity, app, site and
                    // onNumber callback, to E_2.v together with the value P_2.e derives from the
                    // activity.
                    E_2.v(
                        P_2.e(activity),
                        null,
                        null,
                        NumberEditTask(binding, activity, app, site, onNumber, null),
                        3,
                    )
                    return
                }
            }
            val resourceName = layout.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun showSingleChoiceDialog(
            activity: AppCompatActivity,
            title: String,
            options: v2.b_2<Enum<*>>,
            currentValue: Enum<*>,
            toLabel: C2.l_2,
            onSelected: C2.l_2,
        ) {
            val builder: B.g_2 = X1.b_2(activity)
            val params = builder.X as h.b_2
            params.d = title
            // Each option is turned into its label through toLabel.g. A result that is not a
            // String fails the cast with ClassCastException.
            val labels = options.map { toLabel.g(it) as String }.toTypedArray()
            // indexOf returns -1 when currentValue is not among the options. That -1 is passed on
            // unchanged as the preselected index.
            val selectedIndex = options.indexOf(currentValue)
            // The listener holds both onSelected and the options list, so what it receives matches
            // the order of the labels array built above.
            val onClick =
                DialogClickListener(
                    1,
                    onSelected,
                    options,
                )
            params.l = labels
            params.n = onClick
            params.q = selectedIndex
            params.p = true
            // The cancel button text is fixed here in Korean and is not looked up from resources.
            params.i = "취소"
            builder.b()
        }

        @JvmStatic
        fun showSettingsDialog(
            onSettingsChanged: C2.a_2,
            activity: AppCompatActivity,
        ) {
            val app = activity.application as App
            // Every label below embeds the current value read once at this point, so the dialog
            // shows a snapshot. A changed setting appears only after a new dialog is built, which
            // is what refreshSettingsDialog does.
            val prefs = app.getSettings()

            // The integer passed to SettingsActionProvider, 0 through 5 here, tells the provider
            // which of the six enum-backed settings the item controls.
            val aspectRatioItem =
                Pair(
                    "사진 비율  ·  ${prefs.photoRatio.label}",
                    SettingsActionProvider(activity, prefs, onSettingsChanged, 0),
                )

            val numberPositionItem =
                Pair(
                    "번호 위치  ·  ${prefs.numberPosition.label}",
                    SettingsActionProvider(activity, prefs, onSettingsChanged, 1),
                )

            val numberSizeItem =
                Pair(
                    "번호 크기  ·  ${prefs.numberSize.label}",
                    SettingsActionProvider(activity, prefs, onSettingsChanged, 2),
                )

            val numberFormatItem =
                Pair(
                    "번호 표기  ·  ${prefs.numberFormat.label}",
                    SettingsActionProvider(activity, prefs, onSettingsChanged, 3),
                )

            val numberedPhotoSizeItem =
                Pair(
                    "넘버링 사진 크기  ·  ${prefs.numberedPhotoSize.label}",
                    SettingsActionProvider(activity, prefs, onSettingsChanged, 4),
                )

            val shutterSoundItem =
                Pair(
                    "셔터음  ·  ${prefs.shutterSound.label}",
                    SettingsActionProvider(activity, prefs, onSettingsChanged, 5),
                )

            val volumeCaptureMode =
                if (prefs.prefs.getBoolean("volume_shutter", true)) "켬" else "끔"
            val volumeCaptureItem =
                Pair(
                    "볼륨 버튼으로 촬영  ·  $volumeCaptureMode",
                    SettingsActionProvider(onSettingsChanged, prefs, activity),
                )

            val savePathItem =
                Pair(
                    "저장 위치",
                    SettingsMenuAction(activity, 4),
                )
            val aboutItem =
                Pair(
                    "LUMAPIX 소개",
                    SettingsMenuAction(activity, 5),
                )
            val privacyPolicyItem =
                Pair(
                    "개인정보처리방침",
                    SettingsMenuAction(activity, 6),
                )
            // The order of this list fixes both the labels shown and the entries the click
            // listener receives. Inserting an item shifts every later position.
            val allSettings =
                listOf(
                    aspectRatioItem,
                    numberPositionItem,
                    numberSizeItem,
                    numberFormatItem,
                    numberedPhotoSizeItem,
                    shutterSoundItem,
                    volumeCaptureItem,
                    savePathItem,
                    aboutItem,
                    privacyPolicyItem,
                )

            val dialog = X1.b_2(activity)
            val params = dialog.X as h.b_2
            params.d = "설정"
            // Labels come from the same list the listener holds, so row positions and actions stay
            // aligned.
            val labels = allSettings.map { it.first }.toTypedArray()
            val onClick =
                CameraDialogClickListener(
                    2,
                    allSettings,
                )
            params.l = labels
            params.n = onClick
            dialog.e("닫기", null)
            dialog.b()
        }

        @JvmStatic
        fun refreshSettingsDialog(
            onChanged: C2.a_2,
            activity: AppCompatActivity,
        ) {
            // The callback runs first, then a new settings dialog is built, so its labels reflect
            // whatever the callback changed. This method does not close a dialog that is already
            // showing.
            onChanged.a()
            showSettingsDialog(onChanged, activity)
        }

        @JvmStatic
        fun coerceIntInRange(
            source: Int,
            min: Int,
            max: Int,
        ): Int {
            // An inverted range throws instead of picking a bound. For example,
            // coerceIntInRange(5, 10, 0) fails, while coerceIntInRange(-5, 0, 100) returns 0.
            if (min > max) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " +
                        max +
                        " is less than minimum " +
                        min +
                        ".",
                )
            }
            if (source < min) {
                return min
            }
            return if (source > max) {
                max
            } else {
                source
            }
        }

        @JvmStatic
        fun coerceFloatInRange(
            source: Float,
            max: Float,
        ): Float {
            // The lower bound is fixed at 0, so a negative max throws. A NaN source fails both
            // comparisons below and is returned as NaN.
            val min = 0f
            if (min > max) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " +
                        max +
                        " is less than minimum " +
                        min +
                        ".",
                )
            }
            if (source < min) {
                return min
            }
            return if (source > max) {
                max
            } else {
                source
            }
        }

        @JvmStatic
        fun applyIconTint(
            textInputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            iconTintList: ColorStateList?,
        ) {
            val endIcon = iconView.drawable
            // Nothing changes when there is no drawable or the tint list is null or not stateful.
            // In those cases the icon keeps whatever tint it already has.
            if (endIcon != null && iconTintList != null && iconTintList.isStateful) {
                // Combine the layout's and the icon's drawable states to pick the tint color.
                val colorStates = iconTintList.defaultColor
                val textInputLayoutDrawableState = textInputLayout.drawableState
                val iconViewDrawableState = iconView.drawableState
                val textInputLayoutDrawableStateLength = textInputLayoutDrawableState.size
                // The merged state array holds the layout's states first, followed by the icon's
                // own states. One color lookup can then react to, for example, the layout's error
                // state and the button's checked state together.
                val drawableState =
                    Arrays.copyOf(
                        textInputLayoutDrawableState,
                        textInputLayoutDrawableStateLength + iconViewDrawableState.size,
                    )
                System.arraycopy(
                    iconViewDrawableState,
                    0,
                    drawableState,
                    textInputLayoutDrawableStateLength,
                    iconViewDrawableState.size,
                )
                // The default color is the fallback when no state in the list matches the merged
                // state.
                val tintColor = iconTintList.getColorForState(drawableState, colorStates)
                // mutate() keeps the tint from spreading to other drawables that share the same
                // constant state. The tint is frozen to one color, so later state changes need
                // another call to this method.
                val mutableDrawable = endIcon.mutate()
                mutableDrawable.setTintList(ColorStateList.valueOf(tintColor))
                iconView.setImageDrawable(mutableDrawable)
            }
        }

        @JvmStatic
        fun applyIconTintAndMode(
            textInputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            iconTintList: ColorStateList?,
            iconTintMode: PorterDuff.Mode?,
        ) {
            var icon = iconView.drawable
            if (icon != null) {
                // Unlike applyIconTint, this always mutates a present drawable, even when only a
                // tint mode or no stateful tint is supplied.
                icon = icon.mutate()
                if (iconTintList != null && iconTintList.isStateful) {
                    // Combine the layout's and the icon's drawable states to pick the tint color.
                    val colorStates = iconTintList.defaultColor
                    val textInputLayoutDrawableState = textInputLayout.drawableState
                    val iconViewDrawableState = iconView.drawableState
                    val textInputLayoutDrawableStateLength = textInputLayoutDrawableState.size
                    val drawableState =
                        Arrays.copyOf(
                            textInputLayoutDrawableState,
                            textInputLayoutDrawableStateLength + iconViewDrawableState.size,
                        )
                    System.arraycopy(
                        iconViewDrawableState,
                        0,
                        drawableState,
                        textInputLayoutDrawableStateLength,
                        iconViewDrawableState.size,
                    )
                    val tintColor = iconTintList.getColorForState(drawableState, colorStates)

                    icon.setTintList(ColorStateList.valueOf(tintColor))
                } else {
                    // A non-stateful list, or null, is applied as given.
                    icon.setTintList(iconTintList)
                }
                // The tint mode is changed only when one is supplied. A null mode leaves the
                // drawable's existing mode in place.
                if (iconTintMode != null) {
                    icon.setTintMode(iconTintMode)
                }
            }
            // The drawable is reassigned only when mutate() returned a different object, which
            // avoids a needless image reset.
            if (iconView.drawable !== icon) {
                iconView.setImageDrawable(icon)
            }
        }

        @JvmStatic
        fun mapCameraErrorCode(t: Exception): Int {
            // Maps each failure to a small integer code. For example, CAMERA_IN_USE gives 1,
            // SecurityException gives 8, and any unrecognized reason or throwable type is logged
            // and gives 11.
            return when (t) {
                is CameraAccessException ->
                    when (t.reason) {
                        CameraAccessException.CAMERA_DISABLED -> 3
                        CameraAccessException.CAMERA_DISCONNECTED -> 6
                        CameraAccessException.CAMERA_ERROR -> 0
                        CameraAccessException.CAMERA_IN_USE -> 1
                        CameraAccessException.MAX_CAMERAS_IN_USE -> 2
                        else -> {
                            Log.w("CXCP", "Unexpected CameraAccessException: $t")
                            11
                        }
                    }
                is IllegalArgumentException -> 7
                is SecurityException -> 8
                else -> {
                    Log.w("CXCP", "Unexpected throwable: $t")
                    11
                }
            }
        }

        @JvmStatic
        fun updateParentElevation(
            parent: View,
            shapeDrawable: j,
        ) {
            val params = shapeDrawable.X.c
            // Works only when shapeDrawable.X.c is non-null and its a flag is true. Otherwise the
            // drawable is left untouched.
            if (params != null && params.a) {
                var elevation = 0f
                // Starts at the parent's parent, so the elevation of the parent view itself is not
                // counted. For example, ancestors at 2f and 6f give 8f. The loop stops at the
                // first ancestor that is not a View.
                var candidate = parent.parent
                while (candidate is View) {
                    elevation += candidate.elevation
                    candidate = candidate.parent
                }
                // m is written and r() called only when the sum changed, which avoids repeated
                // work on unchanged layouts.
                if (shapeDrawable.X.m != elevation) {
                    shapeDrawable.X.m = elevation
                    shapeDrawable.r()
                }
            }
        }

        @JvmStatic
        fun isGoogleDevice(): Boolean {
            // The manufacturer or brand must match a fixed name, ignoring case. The upper-cased
            // model must then appear exactly in the quirk's c set.
            return (
                Build.MANUFACTURER.equals(
                    "Google",
                    ignoreCase = true,
                ) ||
                    Build.BRAND.equals(
                        "Google",
                        ignoreCase = true,
                    )
            ) &&
                ExtraSupportedSurfaceCombinationsQuirk.c.contains(Build.MODEL.uppercase(Locale.ROOT))
        }

        @JvmStatic
        fun updateIconAccessibility(
            checkableImageButton: CheckableImageButton,
            onLongClickListener: View.OnLongClickListener?,
        ) {
            // The button is focusable when it has a click or long-click listener. It is clickable
            // and pressable only with click listeners. With only a long-click listener it stays
            // focusable, long-clickable and important for accessibility, but is not clickable.
            val hasOnClickListeners = checkableImageButton.hasOnClickListeners()
            val hasLongClick = onLongClickListener != null
            val importantForAccessibility = hasOnClickListeners || hasLongClick
            checkableImageButton.isFocusable = importantForAccessibility
            checkableImageButton.isClickable = hasOnClickListeners
            checkableImageButton.setPressable(hasOnClickListeners)
            checkableImageButton.isLongClickable = hasLongClick
            checkableImageButton.importantForAccessibility =
                if (importantForAccessibility) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
        }

        @JvmStatic
        fun appendCharacteristicsDump(
            sb: StringBuilder,
            header: String,
            metadata: Map<*, *>,
        ) {
            if (metadata.isEmpty()) {
                // An empty map produces the single line "header: (None)" and no entries.
                sb.append("$header: (None)\n")
            } else {
                sb.append("$header\n")

                val entries = metadata.map {
                    val key = it.key
                    // Keys of the three camera2 key types are shown by their name property. Any
                    // other key uses toString, which throws for a null key.
                    val keyName =
                        when (key) {
                            is CameraCharacteristics.Key<*> -> key.name
                            is CaptureRequest.Key<*> -> key.name
                            is CaptureResult.Key<*> -> key.name
                            else -> key.toString()
                        }
                    // Arrays go through p2.h_2.k0 with a limit of 25. Other values use toString,
                    // so a null value prints as "null".
                    val value =
                        if (it.value is Array<*>) {
                            p2.h_2.k0(it.value as Array<Any?>, C.e(0), 25)
                        } else {
                            it.value.toString()
                        }
                    Pair(keyName, value)
                }
                // Entries are sorted with A0.h_2(1) before writing. Each line is indented two
                // spaces, and the name is passed through L2.c_2.g0 with 50 before the value.
                for (entry in entries.sortedWith(A0.h_2(1))) {
                    sb.append("  " + L2.c_2.g0(entry.first, 50) + " " + entry.second + "\n")
                }
            }
        }

        @JvmStatic
        fun flagTypeToIndex(type: Int): Int {
            // Only single powers of two from 1 to 512 are accepted, each mapped to its bit
            // position, so 64 gives 6. Zero, combined flags such as 3, and 1024 all throw.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else ->
                    throw IllegalArgumentException(A.e.j("type needs to be >= FIRST and <= LAST, type=", type))
            }
        }

        @JvmStatic
        fun needsFlashStopRepeating(captureConfigs: ArrayList<*>): Boolean {
            // Without the quirk the answer is always false, and the configs are not inspected.
            if (t.b_2.a(StillCaptureFlashStopRepeatingQuirk::class.java) != null) {
                var isFlashStopRepeatingRequired = false
                var isAEModeSupportingFlashStopRepeating = false
                // Both conditions may come from different configs. One config's e tag having a
                // equal to 2 sets the first flag, and any config with an auto or always flash AE
                // mode sets the second.
                for (tagBundle in captureConfigs) {
                    val defaultTagBundle = (tagBundle as h0_2).e
                    if (defaultTagBundle != null && defaultTagBundle.a == 2) {
                        isFlashStopRepeatingRequired = true
                    }
                    val aeMode =
                        tagBundle.b.get(
                            CaptureRequest.CONTROL_AE_MODE,
                        ) as Int?
                    if (aeMode == null) {
                        // A config without an AE mode still counts toward the first flag, because
                        // that check runs before this skip.
                        continue
                    }
                    if (aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH ||
                        aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
                    ) {
                        isAEModeSupportingFlashStopRepeating = true
                    }
                }
                if (isFlashStopRepeatingRequired && isAEModeSupportingFlashStopRepeating) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isSamsungQuirkModel() =
            (Build.MANUFACTURER.equals("Samsung", ignoreCase = true) ||
                Build.BRAND.equals("Samsung", ignoreCase = true)) &&
                (ExtraSupportedSurfaceCombinationsQuirk.d as Set<String>)
                    .any { Build.MODEL.uppercase(Locale.ROOT).startsWith(it) }

        @JvmStatic
        fun setSurroundingTextInfo(
            editorInfo: EditorInfo,
            surroundingText: CharSequence?,
            selectionStart: Int,
            selectionEnd: Int,
        ) {
            // Creates the extras bundle on demand so the puts below cannot hit a null bundle.
            // Existing extras are kept.
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            // These keys are the ones androidx EditorInfoCompat uses, so readers through that
            // class find the values. The text is copied into a SpannableStringBuilder, and null is
            // stored as null.
            editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                surroundingText?.let { SpannableStringBuilder(it) },
            )
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                selectionStart,
            )
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                selectionEnd,
            )
        }

        @JvmStatic
        fun H_2.addOnDestinationChangedListener(destination: r_2) {
            // The receiver must also be a q0_2, otherwise the cast throws ClassCastException
            // before the node is passed to O.
            val node = O2.c_2(2, this, destination)
            (this as q0_2).O(node)
        }

        @JvmStatic
        fun asListenableFuture(key: N2.s_2): l2.a_2 {
            // The fixed label string is passed along with the key into G.v_2, and the result is
            // then passed through o_2.w.
            return o_2.w(G.v_2(11, key, "Deferred.asListenableFuture"))
        }

        @JvmStatic
        suspend fun awaitFuture(future: l2.a_2): Any? {
            try {
                // An already finished future is read without suspending. An ExecutionException is
                // unwrapped so the caller sees the original cause, and a missing cause would raise
                // a NullPointerException.
                if (future.isDone) {
                    return s0.h_2.f(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            return suspendCancellableCoroutine<Any?> { cont ->
                future.a(A1.o_2(future, cont, 1), s0.m_2.INSTANCE)
                cont.invokeOnCancellation(n_2(future))
            }
        }

        @JvmStatic
        suspend fun awaitWithTimeout(
            job: H_2,
            key: Long,
        ): Boolean {
            val block = A.c_2(job, null, 13)
            // E_2.G receives the key value and the block made from the job. Any non-null result
            // counts as true, and null gives false.
            val receipt = E_2.G(key, block)
            return receipt != null
        }

        @JvmStatic
        fun toScaleType(index: Int): ImageView.ScaleType {
            // Index 4, and any value outside the listed ones including negatives, maps to CENTER.
            return when (index) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        // Returns true once the row can no longer be found after deleting it.
        @JvmStatic
        fun deleteImage(resolver: ContentResolver, uri: Uri): Boolean {
            val stillExists: Boolean
            try {
                // Only a SecurityException from the delete itself returns false. imageExists turns
                // its own SecurityException into false and other errors or a null cursor into
                // null, and both end as stillExists = false, so the method reports success. Other
                // exceptions from delete propagate.
                resolver.delete(uri, null, null)
                stillExists = imageExists(resolver, uri) ?: false
            } catch (e: SecurityException) {
                return false
            }
            return !stillExists
        }

        @JvmStatic
        fun deleteMatchingImages(resolver: ContentResolver, relativeDir: String, displayName: String) {
            // A failed lookup is treated as no matches. Each delete failure is ignored, so the
            // remaining matches are still attempted.
            val matches =
                runCatching { findImages(resolver, relativeDir, displayName) }
                    .getOrDefault(emptyList())
            for (match in matches) {
                val uri = match.first
                runCatching { resolver.delete(uri, null, null) }
            }
        }

        @JvmStatic
        fun queryDisplayName(resolver: ContentResolver, uri: Uri): String? {
            // Returns null when the cursor is null, has no row, or the query throws. A present but
            // null column value also yields null.
            return runCatching {
                resolver.query(uri, arrayOf("_display_name"), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            }.getOrNull()
        }

        // null when the lookup failed for a reason other than missing permission.
        @JvmStatic
        fun imageExists(resolver: ContentResolver, uri: Uri): Boolean? {
            return try {
                // true means at least one row matched. A null cursor also ends as null, the same
                // as a failed lookup.
                resolver.query(uri, arrayOf("_id"), null, null, null)?.use { cursor ->
                    cursor.count > 0
                }
            } catch (e: SecurityException) {
                false
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun findImages(
            resolver: ContentResolver,
            relativeDir: String,
            displayName: String,
        ): List<Pair<Uri, String?>> {
            // Both the relative path and the display name must match exactly. Column order matters
            // because the loop below reads the id at 0 and the name at 1.
            val projection = arrayOf("_id", "_display_name")
            val selectionArgs = arrayOf(relativeDir, displayName)
            val cursor =
                if (Build.VERSION.SDK_INT >= 30) {
                    val queryArgs = Bundle()
                    queryArgs.putString("android:query-arg-sql-selection", "relative_path = ? AND _display_name = ?")
                    queryArgs.putStringArray("android:query-arg-sql-selection-args", selectionArgs)
                    queryArgs.putInt("android:query-arg-match-pending", 1)
                    val contentUri = MediaStore.Images.Media.getContentUri("external_primary")
                    resolver.query(contentUri, projection, queryArgs, null)
                } else {
                    val contentUri = MediaStore.Images.Media.getContentUri("external_primary")
                    resolver.query(
                        MediaStore.setIncludePending(contentUri),
                        projection,
                        "relative_path = ? AND _display_name = ?",
                        selectionArgs,
                        null,
                    )
                }
            return cursor?.use {
                buildList {
                    while (it.moveToNext()) {
                        val contentUri = MediaStore.Images.Media.getContentUri("external_primary")
                        // Each result URI is rebuilt from the external_primary images collection
                        // and the row id, whichever branch ran the query.
                        val uri = ContentUris.withAppendedId(contentUri, it.getLong(0))
                        add(Pair(uri, it.getString(1)))
                    }
                }
            } ?: emptyList()
        }

        // Inserts a pending gallery entry, copies the file into it and publishes it;
        // the entry is removed again if anything fails.
        @JvmStatic
        @Throws(IOException::class)
        fun saveToGallery(
            resolver: ContentResolver,
            file: File,
            displayName: String,
            relativePath: String,
            dateTaken: Long,
        ): Uri {
            // The entry is marked pending while its bytes are written, then switched to not
            // pending at the end.
            val contentUri = MediaStore.Images.Media.getContentUri("external_primary")
            val values = ContentValues()
            values.put("_display_name", displayName)
            values.put("mime_type", "image/jpeg")
            values.put("relative_path", relativePath)
            values.put("datetaken", dateTaken)
            values.put("is_pending", 1)
            // A null insert throws before the try, so there is no row to clean up in that case.
            val uri = resolver.insert(contentUri, values)
                ?: throw IOException("갤러리에 사진을 만들 수 없습니다")
            try {
                val output = resolver.openOutputStream(uri, "w")
                    ?: throw IOException("사진을 쓸 수 없습니다")
                output.use { stream ->
                    FileInputStream(file).use { input ->
                        val buffer = ByteArray(65536)
                        var read = input.read(buffer)
                        while (read >= 0) {
                            stream.write(buffer, 0, read)
                            read = input.read(buffer)
                        }
                    }
                }
                val published = ContentValues()
                published.put("is_pending", 0)
                // The update's row count is not checked. The URI is returned once the update call
                // returns without throwing.
                resolver.update(uri, published, null, null)
                return uri
            } catch (e: Throwable) {
                // A failure during cleanup is swallowed so the original error is the one rethrown.
                runCatching { resolver.delete(uri, null, null) }
                throw e
            }
        }
    }
}
