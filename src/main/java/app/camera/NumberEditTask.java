/*
 * Runs as a coroutine task: e builds a fresh copy through i and starts k with Unit, and k starts
 * its IO work only while label is 0, returning the suspend marker if that work suspends. A later k
 * call with label 1 skips straight to handling its argument. The load instance has no dialog and
 * ends by building one in show, whose confirm button launches a second instance carrying that
 * dialog and the typed number. Both instances share one binding, so errors appear on the field the
 * user typed in.
 */
package app.camera;

import android.content.DialogInterface;
import android.text.Editable;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.P_2;

import app.databinding.DialogInputBinding;
import app.media.FileNames;
import app.site.data.Busy;
import app.site.data.Ok;
import app.site.data.Site;
import app.site.data.Used;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.InterruptibleKt;

import kr.zensavan.app.App;
import kotlin.Unit;

/**
 * Edit-number dialog of a site. Without a dialog it loads the site's next free number off the main
 * thread and shows the dialog with it; with one (a confirm) it runs SiteSaveTask mode 2 off the main
 * thread: Ok closes the dialog and hands the number to the callback, other results show on the field.
 */
public final class NumberEditTask extends u2.h_2 implements C2.p_2 {
    public final DialogInputBinding binding;
    public final AppCompatActivity activity;
    public final App app;
    public final Site site;
    public final C2.l_2 callback;
    public final AlertDialog dialog;
    public final Integer number;
    /**
     * Set to 1 just before the IO work starts, so a repeated k handles the result instead of
     * starting the work again.
     */
    public int label;

    public NumberEditTask(DialogInputBinding binding, AppCompatActivity activity, App app, Site site, C2.l_2 callback, s2.c_2 completion) {
        this(binding, activity, app, site, callback, null, null, completion);
    }

    public NumberEditTask(DialogInputBinding binding, AppCompatActivity activity, App app, Site site, C2.l_2 callback, AlertDialog dialog, Integer number, s2.c_2 completion) {
        super(2, completion);
        this.binding = binding;
        this.activity = activity;
        this.app = app;
        this.site = site;
        this.callback = callback;
        this.dialog = dialog;
        this.number = number;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((NumberEditTask) i(scope, (s2.c_2) completion)).k(Unit.INSTANCE);
    }

    @Override
    public final s2.c_2 i(Object value, s2.c_2 completion) {
        return new NumberEditTask(this.binding, this.activity, this.app, this.site, this.callback, this.dialog, this.number, completion);
    }

    @Override
    public final Object k(Object result) {
        a.a_2.S(result);
        if (this.label == 0) {
            this.label = 1;
            // The branch depends only on dialog: null loads a free number, while non-null saves
            // number through SiteSaveTask mode 2.
            result = this.dialog == null
                    ? InterruptibleKt.runInterruptible(Dispatchers.getIO(), this::nextFreeNumber, this)
                    : BuildersKt.withContext(Dispatchers.getIO(), new SiteSaveTask(this.app, this.site, this.number, null, 2), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        if (this.dialog == null) {
            show((Integer) result);
        } else if (result instanceof Ok) {
            this.dialog.dismiss();
            this.callback.g(((Ok) result).number);
        } else if (result instanceof Used) {
            this.binding.inputLayout.setError("No." + FileNames.formatNumber(((Used) result).number) + "은 이미 쓴 번호예요.");
        } else if (result instanceof Busy) {
            this.binding.inputLayout.setError("사진을 저장하는 중이에요. 잠시 후 다시 해 주세요.");
        } else {
            this.binding.inputLayout.setError("1~999999 사이로 입력하세요.");
        }
        return Unit.INSTANCE;
    }

    /**
     * Rereads the site by id so the search starts from its stored nextNumber; if the repository
     * has no such site, the passed-in site's nextNumber is used.
     */
    private Integer nextFreeNumber() {
        Site current = this.app.getRepository().findSite(this.site.id);
        return this.app.getRepository().nextAvailableNumber((current == null ? this.site : current).nextNumber, this.site.id);
    }

    private void show(int next) {
        this.binding.input.setText(String.valueOf(next));
        AlertDialog shown = new MaterialAlertDialogBuilder(this.activity)
                .setTitle(this.site.name + " 다음 번호")
                .setView(this.binding.root)
                .setPositiveButton("바꾸기", null)
                .setNegativeButton("취소", null)
                .show();
        // The listener goes on the button after show(), because getButton has no button before
        // then and a builder listener would close the dialog on every click; this way a rejected
        // entry keeps the dialog open with its error.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            // Clears the last error first, so an old message does not stay beside a new attempt.
            this.binding.inputLayout.setError(null);
            Editable text = this.binding.input.getText();
            // Null text reads as empty and whitespace is trimmed; a null result from L2.j.X stops
            // here without any save.
            Integer typed = L2.j.X(text == null ? "" : text.toString().trim());
            if (typed == null) {
                this.binding.inputLayout.setError("1~999999 사이로 입력하세요.");
                return;
            }
            // Each confirm starts a new instance holding the shown dialog and the typed number, so
            // its k takes the save branch.
            N2.E_2.v(P_2.e(this.activity), null, null, new NumberEditTask(this.binding, this.activity, this.app, this.site, this.callback, shown, typed, null), 3);
        });
    }
}
