/*
 * A plain mutable holder for the main screen's views, where each field stays null until
 * MainActivity assigns it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.zensavan.app.ui.brand.WordmarkView;

/** Views of the main screen (layout 0x7f0b001d), filled in by MainActivity. */
public final class MainBinding {
    public View content;
    public TextView title;
    public TextView subhead;
    /**
     * Launch overlay that ActivityAction hides once its animation step ends.
     */
    public FrameLayout overlay;
    public View scaleTarget;
    public TextView counter;
    public WordmarkView wordmark;
    public View startButton;
    public RecyclerView list;
    public TextView cloudConsent;
}
