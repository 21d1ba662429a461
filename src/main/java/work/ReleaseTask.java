package work;

import app.site.data.Reservation;
import kr.zensavan.app.ui.CameraActivity;

/** Kind 4: the camera screen is gone before its capture started, so the reserved number is released. */
public final class ReleaseTask implements Runnable {
    public final int kind;
    public final CameraActivity activity;
    public final Reservation reservation;

    public ReleaseTask(int kind, CameraActivity activity, Reservation reservation) {
        this.kind = kind;
        this.activity = activity;
        this.reservation = reservation;
    }

    @Override
    public final void run() {
        this.activity.deleteReservation(this.reservation);
    }
}
