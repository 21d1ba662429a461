/*
 * Animator listener that acts only when an animation ends, with type choosing the action and
 * target holding what it acts on. Type 0 fades out the main screen's overlay once. Every other
 * type logs the end of a screen flash and runs its target. The start, repeat and cancel callbacks
 * do nothing.
 */
package app.camera;

import android.animation.Animator;

import app.camera.util.CameraUtils;
import callbacks.ActivityAction;
import kr.zensavan.app.ui.MainActivity;
import databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FlashAnimatorListener implements Animator.AnimatorListener {
    public final int type;
    /**
     * A MainActivity for type 0, otherwise an object cast to i0.l_2 and run. A mismatch makes the
     * cast in onAnimationEnd throw.
     */
    public final Object target;

    public FlashAnimatorListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private final void ignoreCancel(Animator animator) {
    }

    private final void ignoreRepeat(Animator animator) {
    }

    private final void ignoreStart(Animator animator) {
    }

    private final void ignoreCancelAlt(Animator animator) {}

    private final void ignoreRepeatAlt(Animator animator) {}

    private final void ignoreStartAlt(Animator animator) {}

    /**
     * Android's Animator calls onAnimationEnd after a cancel too, so the end actions below still
     * run for cancelled animations.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(
            Animator animator
    ) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // overlayFadeStarted makes the overlay fade run once, even if this end fires again. The
                // overlay then fades to transparent over 300 ms.
                if (!mainActivity.overlayFadeStarted) {
                    mainActivity.overlayFadeStarted = true;
                    MainBinding mainBinding3 = mainActivity.binding;
                    // An unset binding throws through the Kotlin helper instead of as a bare
                    // NullPointerException.
                    if (mainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    mainBinding3.overlay.animate()
                            .alpha(0.0f).setDuration(300L)
                            .withEndAction(
                                    new ActivityAction(24, mainActivity)
                            ).start();
                    return;
                }
                return;
            default:
                CameraUtils.logDebug("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
                ((i0.l_2) this.target).run();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
