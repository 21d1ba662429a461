package app.camera;

import android.animation.ValueAnimator;

import app.camera.util.CameraUtils;
import kr.zensavan.app.ui.MainActivity;
import kr.zensavan.app.ui.brand.WordmarkView;

/**
 * Launch overlay, driven by elapsed milliseconds 0..1900: the glyphs fade up in turn, the tracking
 * eases from 1.7 to 1.0, the scale target grows to full width and the counter fades in.
 */
public final class WordmarkAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final WordmarkView wordmark;
    public final MainActivity activity;

    public WordmarkAnimatorListener(WordmarkView wordmark, MainActivity activity) {
        this.wordmark = wordmark;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float elapsed = (Float) animator.getAnimatedValue();
        float[] alphas = this.wordmark.glyphAlphas;
        for (int i = 0; i < alphas.length; i++) {
            alphas[i] = CameraUtils.coerceFloatInRange((elapsed - 100f - i * 120f) / 500f, 1f);
        }
        float remaining = 1f - CameraUtils.coerceFloatInRange(elapsed / 1400f, 1f);
        this.wordmark.setTracking(remaining * remaining * remaining * 0.7f + 1f);
        float grown = CameraUtils.coerceFloatInRange((elapsed - 900f) / 700f, 1f);
        this.activity.binding.scaleTarget.setScaleX(1f - (1f - grown) * (1f - grown));
        this.activity.binding.counter.setAlpha(CameraUtils.coerceFloatInRange((elapsed - 1400f) / 400f, 1f));
    }
}
