/*
 * Runs as a coroutine task: e builds a copy through i and starts k. k loads through
 * SiteSnapshotLoader on the IO dispatcher once, guarded by label, and returns the suspend marker
 * if that suspends. Once the loaded value is in hand, every message and dialog goes through the
 * camera activity.
 */
package app.camera;

import app.media.FileNames;
import app.site.data.PhotoRecord;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kr.zensavan.app.ui.CameraActivity;
import kotlin.Unit;

/**
 * Undo button: loads the busy flag and the latest photo off the main thread, then refuses while
 * saves are busy, says when there is nothing to undo, or asks to delete the latest photo.
 */
public final class UndoCoroutine extends u2.h_2 implements C2.p_2 {
    public final CameraActivity activity;
    public final int kind;
    public int label;

    public UndoCoroutine(CameraActivity activity, s2.c_2 completion, int kind) {
        super(2, completion);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((UndoCoroutine) i(scope, (s2.c_2) completion)).k(Unit.INSTANCE);
    }

    @Override
    public final s2.c_2 i(Object value, s2.c_2 completion) {
        return new UndoCoroutine(this.activity, completion, this.kind);
    }

    @Override
    public final Object k(Object result) {
        a.a_2.S(result);
        if (this.label == 0) {
            this.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new SiteSnapshotLoader(this.activity, null, 0), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // X of the loaded value is read as the busy flag, and Y as the latest photo, which may be
        // null.
        o2.e loaded = (o2.e) result;
        CameraActivity camera = this.activity;
        PhotoRecord latest = (PhotoRecord) loaded.Y;
        // Busy is checked first, so a pending save refuses the undo even when a latest photo
        // exists.
        if ((Boolean) loaded.X) {
            camera.showErrorMessage("저장 중이에요. 잠시 후 되돌려 주세요.");
        } else if (latest == null) {
            camera.showErrorMessage("되돌릴 사진이 없어요.");
        } else {
            // The delete is only offered here: the confirm button's listener gets the camera and
            // that photo record, and cancel just closes the dialog.
            new MaterialAlertDialogBuilder(camera)
                    .setTitle("마지막 사진을 지울까요?")
                    .setMessage("No." + FileNames.formatNumber(latest.number) + " 원본과 넘버링 사진을 갤러리에서 지우고, 이 번호를 다시 씁니다.")
                    .setPositiveButton("지우기", new DialogClickListener(0, camera, latest))
                    .setNegativeButton("취소", null)
                    .show();
        }
        return Unit.INSTANCE;
    }
}
