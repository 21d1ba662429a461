/*
 * Reads camera screen state for the activity's current site, with mode deciding what to read. Mode
 * 0 returns an o2.e that pairs a busy flag with the site's latest photo. Mode 1 builds a
 * SiteSnapshot, or returns null when there is no site with that id. As in SiteSaveTask, e makes a
 * new loader through i and runs k on it with Unit.
 */
package app.camera;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.site.data.PhotoRecord;
import app.site.data.PhotoRepository;
import app.site.data.PhotoState;
import app.site.data.Site;

import java.util.Calendar;

import kr.zensavan.app.ui.CameraActivity;
import kotlin.Unit;

public final class SiteSnapshotLoader extends u2.h_2 implements C2.p_2 {
   public final int mode;
   public final CameraActivity activity;

   public SiteSnapshotLoader(CameraActivity activity, s2.c_2 continuation, int mode) {
      super(2, continuation);
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object e(Object scope, Object continuation) {
      int mode = this.mode;
      N2.B_2 coroutineScope = (N2.B_2)scope;
      s2.c_2 completion = (s2.c_2)continuation;
      switch(mode) {
      case 0:
         return ((SiteSnapshotLoader)this.i(coroutineScope, completion)).k(Unit.INSTANCE);
      default:
         return ((SiteSnapshotLoader)this.i(coroutineScope, completion)).k(Unit.INSTANCE);
      }
   }

   @Override
   public final s2.c_2 i(Object scope, s2.c_2 continuation) {
      switch(this.mode) {
      case 0:
         return new SiteSnapshotLoader(this.activity, continuation, 0);
      default:
         return new SiteSnapshotLoader(this.activity, continuation, 1);
      }
   }

   @Override
   public final Object k(Object result) {
      int mode = this.mode;
      boolean idle = false;
      CameraActivity activity = this.activity;
      switch(mode) {
      case 0:
         a.a_2.S(result);
         // busy while numbers are reserved or saves are still queued
         Boolean busy = activity.app().getRepository().countReserved(activity.siteId) > 0 || activity.queuedSaves.get() > 0 ? true : idle;
         PhotoRecord latest = activity.app().getRepository().findLatestPhoto(activity.siteId);
         return new o2.e(busy, latest);
      default:
         a.a_2.S(result);
         Site site = activity.app().getRepository().findSite(activity.siteId);
         SiteSnapshot snapshot;
         // If findSite finds no row for siteId, mode 1 returns null instead of a snapshot.
         if (site == null) {
            snapshot = null;
         } else {
            long siteId = site.id;
            String[] todayArgs = new String[3];
            String[] totalArgs = new String[2];
            // next is the first free number found from the stored next number, not the stored
            // value itself.
            int next = activity.app().getRepository().nextAvailableNumber(site.nextNumber, siteId);
            int reserving = activity.app().getRepository().countReserved(siteId);
            SQLiteDatabase database = activity.app().getRepository().db();
            totalArgs[0] = String.valueOf(siteId);
            // RESERVED rows are left out of both total and today, so reserved photos are not
            // counted.
            totalArgs[1] = String.valueOf(PhotoState.RESERVED.code);
            int total = (int)DatabaseUtils.longForQuery(database,
                  "SELECT COUNT(*) FROM photos WHERE site_id = ? AND state != ?", totalArgs);
            PhotoRepository repository = activity.app().getRepository();
            // Calendar.getInstance uses the device's default time zone, so the day starts at local
            // midnight; at 15:30 the cutoff is 00:00:00.000 of the same day.
            Calendar startOfDay = Calendar.getInstance();
            startOfDay.set(Calendar.HOUR_OF_DAY, 0);
            startOfDay.set(Calendar.MINUTE, 0);
            startOfDay.set(Calendar.SECOND, 0);
            startOfDay.set(Calendar.MILLISECOND, 0);
            long startMillis = startOfDay.getTimeInMillis();
            SQLiteDatabase todayDatabase = repository.db();
            todayArgs[0] = String.valueOf(siteId);
            todayArgs[1] = String.valueOf(startMillis);
            todayArgs[2] = String.valueOf(PhotoState.RESERVED.code);
            // taken_at is compared with the midnight value in milliseconds, so the count is only
            // right if taken_at is stored in epoch milliseconds.
            int today = (int)DatabaseUtils.longForQuery(todayDatabase,
                  "SELECT COUNT(*) FROM photos WHERE site_id = ? AND taken_at >= ? AND state != ?", todayArgs);
            PhotoRecord latestPhoto = activity.app().getRepository().findLatestPhoto(siteId);
            snapshot = new SiteSnapshot(site, next, reserving, total, today, latestPhoto);
         }

         return snapshot;
      }
   }
}
