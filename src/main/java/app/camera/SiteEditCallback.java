package app.camera;

import kr.zensavan.app.ui.MainActivity;
import kotlin.Unit;

/** The main screen's edit-number dialog ended with a new number: the site list is reloaded. */
public final class SiteEditCallback implements C2.l_2 {
    public final MainActivity activity;
    public final int kind;

    public SiteEditCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object g(Object number) {
        this.activity.refresh();
        return Unit.INSTANCE;
    }
}
