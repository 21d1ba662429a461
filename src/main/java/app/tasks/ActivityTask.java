/*
 * Runs one ledger job as a coroutine. k starts work on the IO dispatcher through runInterruptible,
 * then is resumed with work's return value, and for kind 14 it resets the camera screen's undo
 * state and reloads its photo and counts. e launches a fresh copy made by i. work either archives
 * a site and refreshes summaries (kind 15) or deletes the subject photo and returns the site's
 * next free number.
 */
package app.tasks;

import android.net.Uri;
import android.util.Log;

import java.util.LinkedHashSet;

import app.camera.util.CameraUtils;
import app.media.FileNames;
import app.site.data.PhotoRecord;
import app.site.data.PhotoRepository;
import app.site.data.Site;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.InterruptibleKt;

import kr.zensavan.app.App;
import kr.zensavan.app.ui.CameraActivity;
import kr.zensavan.app.ui.MainActivity;
import kotlin.Unit;

/**
 * Ledger work off the main thread, then the screen update. Kind 14 deletes the camera screen's
 * latest photo (gallery files and row) and gives its number back; kind 15 hides a site from the
 * main screen's list.
 */
public final class ActivityTask extends u2.h_2 implements C2.p_2 {
    /**
     * The screen that launched the job is a MainActivity for kind 15 and a CameraActivity
     * otherwise; subject is the Site or PhotoRecord to act on.
     */
    public final Object activity;
    public final Object subject;
    public final int kind;
    /**
     * Stays 0 until the IO work is started and is then 1, so a resumed k skips straight to the
     * screen update.
     */
    public int label;

    public ActivityTask(Object activity, Object subject, s2.c_2 completion, int kind) {
        super(2, completion);
        this.activity = activity;
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((ActivityTask) i(scope, (s2.c_2) completion)).k(Unit.INSTANCE);
    }

    @Override
    public final s2.c_2 i(Object value, s2.c_2 completion) {
        return new ActivityTask(this.activity, this.subject, completion, this.kind);
    }

    @Override
    public final Object k(Object result) {
        a.a_2.S(result);
        if (this.label == 0) {
            this.label = 1;
            result = InterruptibleKt.runInterruptible(Dispatchers.getIO(), this::work, this);
            // When the IO work suspends, the marker is passed up and k is called again later with
            // the work's result.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        if (this.kind == 14) {
            CameraActivity camera = (CameraActivity) this.activity;
            // Cleared even when result is null, so a failed undo does not leave the shutter
            // refusing.
            camera.isUndoInProgress = false;
            camera.b.shutterButton.setAlpha(1.0f);
            if (result != null) {
                // For example, after photos 1 and 2, undoing 2 gives 2 back, which is shown as
                // 0002.
                camera.b.shutterLabel.setText(FileNames.formatNumber((Integer) result));
            }
            camera.loadLatestPhoto();
            camera.loadCounts();
        }
        return Unit.INSTANCE;
    }

    private Object work() {
        if (this.kind == 15) {
            MainActivity main = (MainActivity) this.activity;
            App app = main.getApp();
            app.getRepository().db().execSQL("UPDATE sites SET archived = 1 WHERE id = ?", new Object[]{((Site) this.subject).id});
            app.getProcessor().refreshSiteSummaries();
            return null;
        }
        CameraActivity camera = (CameraActivity) this.activity;
        PhotoRecord photo = (PhotoRecord) this.subject;
        PhotoRepository repository = camera.app().getRepository();
        try {
            if (photo.numberedUri != null) {
                // Gallery files go first; if either delete throws, the row and the numbering are
                // left untouched.
                CameraUtils.deleteImage(camera.getContentResolver(), Uri.parse(photo.numberedUri));
            }
            CameraUtils.deleteImage(camera.getContentResolver(), Uri.parse(photo.originalUri));
            // Row delete, number hand-back and the next-number read share one lock, so another
            // holder of repository.lock never sees the row gone while the number is not yet
            // returned.
            synchronized (repository.lock) {
                repository.db().delete("photos", "id = ?", new String[]{String.valueOf(photo.id)});
                // The freed number is parked per site; a LinkedHashSet keeps insertion order and
                // ignores a number already parked.
                repository.pendingNumbers.computeIfAbsent(photo.siteId, id -> new LinkedHashSet<>()).add(photo.number);
                repository.rollbackNextNumber(photo.siteId);
                Site site = repository.findSite(photo.siteId);
                // Null when the site row is gone, which leaves the shutter label unchanged.
                return site == null ? null : repository.nextAvailableNumber(site.nextNumber, site.id);
            }
        } catch (RuntimeException e) {
            Log.e("NumeroCamera", "되돌리기 실패 No." + photo.number, e);
            camera.postMessage("사진을 지우지 못했어요.");
            return null;
        }
    }
}
