/*
 * Adapter for the list of sites. submit keeps the full list, filters it to sites photographed
 * since local midnight when todayOnly is set, and hands the result to differ. The count and the
 * binding both read differ's list f. cycleFilter flips the flag and filters the saved full list
 * again. Each bound row shows the site name, the next number, the photo count and, when known, the
 * last capture time. Clicks and long clicks go to the two handlers.
 */
package app.camera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.SiteRowBinding;
import app.media.FileNames;
import app.site.data.SiteSummary;
import callbacks.ActionHandler;
import common.ResultFactory;
import settings.Holder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k1.F_2;
import k1.M_2;
import k1.m0_2;
import kr.zensavan.app.R;

public final class SiteListAdapter extends M_2 {
    public final ClickHandler clickHandler;
    public final ActionHandler actions;
    public final SimpleDateFormat dateFormat;
    public final k1.e differ;
    /**
     * The unfiltered list from the last submit, kept so cycleFilter can filter again without new
     * data.
     */
    public List<SiteSummary> all = new ArrayList<>();
    public boolean todayOnly;

    public SiteListAdapter(ClickHandler clickHandler, ActionHandler actions) {
        F_2 listener = new F_2(this);
        Holder mainThreadExecutor = new Holder(22, this);
        // Creates the shared two-thread pool in k1.c_2.b on first use only. The lock stops two
        // adapters from both creating it.
        synchronized (k1.c_2.a) {
            if (k1.c_2.b == null) {
                k1.c_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executorService = k1.c_2.b;
        Holder backgroundExecutor = new Holder(23, executorService);
        this.differ = new k1.e(mainThreadExecutor, backgroundExecutor);
        this.differ.d.add(listener);
        this.clickHandler = clickHandler;
        this.actions = actions;
        // Month.day and 24-hour time in the Korean locale, used for the recent-capture part of
        // each row.
        this.dateFormat = new SimpleDateFormat("M.d HH:mm", Locale.KOREA);
    }

    /** Shows the given sites, or only those photographed today while that filter is on. */
    public final void submit(List<SiteSummary> sites) {
        this.all = sites;
        // Midnight today in the device's default time zone, the cutoff for the today filter.
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        List<SiteSummary> shown = new ArrayList<>();
        for (SiteSummary summary : sites) {
            // With todayOnly off, every summary passes. With it on, a summary needs a lastTakenAt
            // at or after midnight, so a site never photographed is left out.
            if (!this.todayOnly || (summary.lastTakenAt != null && summary.lastTakenAt >= startOfDay.getTimeInMillis())) {
                shown.add(summary);
            }
        }
        this.differ.a(shown);
    }

    /** Switches between all sites and today's sites; returns the subhead text for the new filter. */
    public final String cycleFilter() {
        this.todayOnly = !this.todayOnly;
        submit(this.all);
        return this.todayOnly ? "오늘 찍은 현장" : "전체 현장";
    }

    @Override
    public final int a() {
        return differ.f.size();
    }

    @Override
    public final void c(m0_2 viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        String[] parts = new String[2];
        SiteSummary summary = (SiteSummary) this.differ.f.get(position);
        SiteRowBinding b = holder.binding;
        TextView nameView = b.name;
        View root = b.root;
        nameView.setText(summary.site.name);
        parts[0] = "다음 No." + FileNames.formatNumber(summary.nextNumber);
        parts[1] = ResultFactory.formatCount(summary.photoCount).concat("장");
        // The detail line starts with the next number and the photo count. It gains a third part
        // only when a capture time exists.
        ArrayList arrayList = p2.k_2.e0(parts);
        Number date = summary.lastTakenAt;
        if (date != null) {
            arrayList.add("최근 " + this.dateFormat.format(new Date(date.longValue())));
        }
        // The parts are joined with a middle dot between spaces, giving two or three parts.
        b.detail.setText(p2.j.t0(arrayList, "  ·  ", null, null, null, 62));
        // The listeners are set again on each bind, so a recycled row reports the summary it now
        // shows.
        root.setOnClickListener(
                new ItemClickListener(this, summary)
        );
        root.setOnLongClickListener(
                new ItemLongClickListener(this, summary)
        );
    }

    @Override
    public final m0_2 d(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_site,
                        viewGroup, false);
        // missingId tracks the view looked up last, so the exception names the first required view
        // that was not found.
        int missingId = R.id.site_name;
        TextView textView = (TextView) G.d_2.f(inflate, R.id.site_name);
        if (textView != null) {
            missingId = R.id.site_detail;
            TextView textView2 = (TextView) G.d_2.f(inflate, R.id.site_detail);
            if (textView2 != null) {
                return new ItemViewHolder(new SiteRowBinding((LinearLayout) inflate, textView, textView2, 10));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(missingId)));
    }
}
