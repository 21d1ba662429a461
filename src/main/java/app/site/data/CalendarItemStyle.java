/*
 * Bundles several callback and factory roles into one object whose only instance state is styleId.
 * fromStyleRes checks a calendar-item style resource and returns an instance. The methods a, e and
 * f all lead to ResultFactory.create: e first converts its Kotlin class and then calls f, and f
 * drops the extras. create builds a FrameworkOpenHelper from an OpenHelperConfig, and the two
 * clock methods report microseconds from different time sources. logDiagnostic and onResult write
 * under the "ProfileInstaller" log tag unless styleId is 15, while the remaining callbacks return
 * without effect.
 */
package app.site.data;

import core.ReadyCallback;

import events.Event;

import extras.ModelExtras;

import factory.ResultFactory;

import framework.FrameworkOpenHelper;

import lang.KotlinClass;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.W_2;
import androidx.lifecycle.Y_2;

import menu.MenuCallback;
import menu.MenuModel;

import androidx.core.util.Preconditions;

import profile.DiagnosticsCallback;

import resources.ResourceUtils;

import com.google.android.material.shape.ShapeAppearanceModel;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import sqlite.OpenHelperFactory;


import timing.Clock;
import timing.TimingEvent;
import timing.TimingListener;

import updates.Update;

import java.util.concurrent.TimeUnit;

public class CalendarItemStyle implements Y_2, TimingListener, Clock, ReadyCallback, DiagnosticsCallback, MenuCallback, OpenHelperFactory {
    public static CalendarItemStyle instance;

    // Selects the behaviour variant; 15 turns off the profile installer logging.
    public final int styleId;

    public CalendarItemStyle(int styleId) {
        this.styleId = styleId;
    }

    /**
     * Throws IllegalArgumentException for a zero resource id before any attribute is read. It then
     * reads the styled attributes, recycles the TypedArray and returns an instance whose styleId
     * is always 8, so that instance does log installer results. A negative inset also throws
     * IllegalArgumentException, and no instance is returned.
     */
    public static CalendarItemStyle fromStyleRes(Context context, int styleResId) {
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // Rect takes left, top, right, bottom, so styleable index 0 becomes left, 2 becomes top, 1
        // becomes right and 3 becomes bottom.
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ResourceUtils.readColorList(context, obtainStyledAttributes, 4);
        ResourceUtils.readColorList(context, obtainStyledAttributes, 9);
        ResourceUtils.readColorList(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).build();
        // The TypedArray must not be read after recycle, so every read above has to come first.
        obtainStyledAttributes.recycle();
        CalendarItemStyle calendarItemStyle = new CalendarItemStyle(8);
        // These checks use only the ints already copied into rect, which is why they can run after
        // recycle; a top inset of -4 throws here.
        Preconditions.checkArgumentNonnegative(rect.left);
        Preconditions.checkArgumentNonnegative(rect.top);
        Preconditions.checkArgumentNonnegative(rect.right);
        Preconditions.checkArgumentNonnegative(rect.bottom);
        return calendarItemStyle;
    }

    /**
     * Builds one open straight segment; for example, (0,0) to (10,5) gives a single moveTo
     * followed by a single lineTo.
     */
    public static Path linePath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    private void reset() {
    }

    private void discard(int code, Object data) {
    }

    @Override
    public W_2 a(Class cls) {
        return ResultFactory.create(cls);
    }

    @Override
    public W_2 e(KotlinClass modelClass, ModelExtras extras) {
        // Because e leads to f and f leads to a, all three return the same result for the same
        // class.
        return f(ResourceUtils.toJavaClass(modelClass), extras);
    }

    @Override
    public W_2 f(Class cls, ModelExtras extras) {
        return a(cls);
    }

    @Override
    public long nowMicros() {
        // The integer conversion truncates, so 1,234,567 ns becomes 1,234 µs; System.nanoTime has
        // an arbitrary origin and is only useful for differences.
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    @Override
    public void logDiagnostic() {
        int ordinal = this.styleId;
        if (ordinal == 15) {
            return;
        }
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public long elapsedMicros() {
        // Counts from boot and includes deep sleep, so its values cannot be compared with
        // nowMicros.
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onUpdate(Update update) {

    }

    @Override
    public void onResult(int code, Object data) {
        int ordinal = this.styleId;
        if (ordinal == 15) {
            return;
        }

        // Codes not listed below, such as 0, 9 or 12, leave the message empty, and that empty
        // string is still logged at debug level.
        String logMessage = "";
        switch (code) {
            case 1:
                logMessage = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                logMessage = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                logMessage = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                logMessage = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                logMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                logMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                logMessage = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                logMessage = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                logMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                logMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for those codes
        // data must be a Throwable or null or the cast throws ClassCastException.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", logMessage);
        } else {
            Log.e("ProfileInstaller", logMessage, (Throwable) data);
        }
    }

    @Override
    public boolean onSubMenuOpened(MenuModel menu) {
        return false;
    }

    @Override
    public void onEvent(Event event) {
        return;
    }

    @Override
    public OpenHelper create(OpenHelperConfig config) {
        // Passes the config fields straight to the helper in constructor order: context, name,
        // callback, useNoBackupDirectory, allowDataLossOnRecovery.
        return new FrameworkOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    @Override
    public void onTimingEvent(TimingEvent event) {
        return;
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean closing) {
        return;
    }
}
