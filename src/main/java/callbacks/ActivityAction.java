package callbacks;

import android.view.View;

import kr.zensavan.app.ui.MainActivity;

/** Runs on the main screen when an animation step ends; kind 24 removes the faded launch overlay. */
public final class ActivityAction implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ActivityAction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.binding.overlay.setVisibility(View.GONE);
    }
}
