/*
 * Runs as a coroutine task: e builds a copy through i and starts k with Unit, and k starts the
 * save only while label is 0, returning the suspend marker if the save suspends. A later k call
 * with label 1 takes its argument as the save's result. The dialog, callback and binding come from
 * the caller, so the dialog that closes and the fields that show errors are the caller's.
 */
package app.camera;

import androidx.appcompat.app.AlertDialog;

import app.databinding.SiteDialogBinding;
import app.site.data.Created;
import app.site.data.Duplicate;
import app.site.data.Invalid;
import app.site.data.SiteField;
import app.site.data.Restored;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kr.zensavan.app.App;
import kotlin.Unit;

/**
 * New-site dialog's submit: SiteSaveTask mode 1 off the main thread, then a created or restored
 * site closes the dialog and goes to the callback; other outcomes show their error on the field.
 */
public final class SiteDialogSubmitTask extends u2.h_2 implements C2.p_2 {
    public final AlertDialog dialog;
    public final L2.l_2 callback;
    public final SiteDialogBinding binding;
    public final App app;
    public final String name;
    public final Integer number;
    public final int kind;
    /**
     * Set to 1 before the save starts, so a resumed k handles the result instead of saving again.
     */
    public int label;

    public SiteDialogSubmitTask(AlertDialog dialog, L2.l_2 callback, SiteDialogBinding binding, App app, String name, Integer number, s2.c_2 completion, int kind) {
        super(2, completion);
        this.dialog = dialog;
        this.callback = callback;
        this.binding = binding;
        this.app = app;
        this.name = name;
        this.number = number;
        this.kind = kind;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((SiteDialogSubmitTask) i(scope, (s2.c_2) completion)).k(Unit.INSTANCE);
    }

    @Override
    public final s2.c_2 i(Object value, s2.c_2 completion) {
        return new SiteDialogSubmitTask(this.dialog, this.callback, this.binding, this.app, this.name, this.number, completion, this.kind);
    }

    @Override
    public final Object k(Object result) {
        a.a_2.S(result);
        if (this.label == 0) {
            this.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new SiteSaveTask(this.app, this.name, this.number, null, 1), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // Created and Restored are handled alike: each one closes the dialog and passes its site
        // to the callback.
        if (result instanceof Created || result instanceof Restored) {
            this.dialog.dismiss();
            this.callback.invoke(result instanceof Created ? ((Created) result).site : ((Restored) result).site);
        } else if (result instanceof Duplicate) {
            this.binding.nameLayout.setError("같은 이름의 현장이 이미 있어요.");
        } else {
            Invalid invalid = (Invalid) result;
            (invalid.field == SiteField.NAME ? this.binding.nameLayout : this.binding.numberLayout).setError(invalid.message);
        }
        return Unit.INSTANCE;
    }
}
