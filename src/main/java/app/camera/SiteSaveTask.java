/*
 * Runs one of three site jobs, chosen by mode. Mode 0 loads a 256 by 256 thumbnail for a URI, mode
 * 1 creates a site or restores an archived one from a name and a start number, and mode 2 changes
 * a site's next number. e calls i to build a new task with the same mode and data, then runs k on
 * that new task, so each run works on its own copy. Modes 1 and 2 hold repository.lock for the
 * whole check-and-write and return an outcome object instead of throwing on bad input.
 */
package app.camera;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Size;

import app.media.FileNames;
import app.site.data.Busy;
import app.site.data.Created;
import app.site.data.Duplicate;
import app.site.data.Invalid;
import app.site.data.InvalidNumber;
import app.site.data.SiteField;
import app.site.data.Ok;
import app.site.data.PhotoRepository;
import app.site.data.Restored;
import app.site.data.Site;
import app.site.data.Used;


import kr.zensavan.app.App;
import kr.zensavan.app.ui.CameraActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SiteSaveTask extends u2.h_2 implements C2.p_2 {
   public final int mode;
   /**
    * In modes 1 and 2, host holds the App; in mode 0 it holds the scope given to i. It is the only
    * field that is not final.
    */
   public Object host;
   public final Object subject;
   /**
    * argument holds the start or next number in modes 1 and 2, and the Uri in mode 0.
    */
   public final Comparable argument;

   public SiteSaveTask(App app, Object subject, Integer number, s2.c_2 continuation, int mode) {
      super(2, continuation);
      this.mode = mode;
      this.host = app;
      this.subject = subject;
      this.argument = number;
   }

   /**
    * This constructor leaves host null; i fills it in afterwards for mode 0.
    */
   public SiteSaveTask(CameraActivity activity, Uri uri, s2.c_2 continuation) {
      super(2, continuation);
      this.mode = 0;
      this.subject = activity;
      this.argument = uri;
   }

   @Override
   public final Object e(Object scope, Object continuation) {
      int mode = this.mode;
      N2.B_2 coroutineScope = (N2.B_2)scope;
      s2.c_2 completion = (s2.c_2)continuation;
      // All three branches do the same thing; mode only matters in i and k.
      switch(mode) {
      case 0:
         return ((SiteSaveTask)this.i(coroutineScope, completion)).k(Unit.INSTANCE);
      case 1:
         return ((SiteSaveTask)this.i(coroutineScope, completion)).k(Unit.INSTANCE);
      default:
         return ((SiteSaveTask)this.i(coroutineScope, completion)).k(Unit.INSTANCE);
      }
   }

   @Override
   public final s2.c_2 i(Object scope, s2.c_2 continuation) {
      switch(this.mode) {
      case 0:
         // Only mode 0 copies the scope into host, because modes 1 and 2 keep the App there.
         SiteSaveTask task = new SiteSaveTask((CameraActivity)this.subject, (Uri)this.argument, continuation);
         task.host = scope;
         return task;
      case 1:
         return new SiteSaveTask((App)this.host, (String)this.subject, (Integer)this.argument, continuation, 1);
      default:
         return new SiteSaveTask((App)this.host, (Site)this.subject, (Integer)this.argument, continuation, 2);
      }
   }

   @Override
   public final Object k(Object result) {
      try {
         int mode = this.mode;
         Object none = null;
         int zero = 0;
         switch(mode) {
         case 0: {
            a.a_2.S(result);
            N2.B_2 scope = (N2.B_2)this.host;
            Context context = (CameraActivity)this.subject;
            Uri uri = (Uri)this.argument;
            Object thumbnail;
            try {
               // loadThumbnail can throw, for example an IOException for a missing item. Any
               // throwable is passed to a.a_2.p instead of escaping.
               thumbnail = context.getContentResolver().loadThumbnail(uri, new Size(256, 256), null);
            } catch (Throwable error) {
               thumbnail = a.a_2.p(error);
            }

            // A value of type o2.f_2 is returned as null; anything else, such as the loaded
            // Bitmap, is returned as it is.
            return !(thumbnail instanceof o2.f_2) ? thumbnail : none;
         }
         case 1: {
            a.a_2.S(result);
            PhotoRepository repository = ((App)this.host).getRepository();
            String rawName = (String)this.subject;
            Integer startNumber = (Integer)this.argument;
            int start = startNumber;
            long now = System.currentTimeMillis();
            Integer notArchived = 0;
            Object outcome;
            // Holding repository.lock across lookup and insert stops two saves of the same folder
            // from both passing the duplicate check, as long as every writer takes this lock.
            synchronized(repository.lock) {
               D2.n_2 spacePattern = FileNames.whitespace;
               // Runs of whitespace collapse to one space through the FileNames.whitespace pattern
               // before the text goes through L2.c_2.o0 and sanitizing.
               String spaced = spacePattern.X.matcher(rawName).replaceAll(" ");
               String name = L2.c_2.o0(spaced).toString();
               String folder = FileNames.sanitizeFileName(name);
               // The empty check is made on the sanitized folder, not the name, so a name that
               // sanitizes to nothing is also rejected as a NAME error.
               if (folder.length() == 0) {
                  SiteField field = SiteField.NAME;
                  outcome = new Invalid(field, "\ud604\uc7a5 \uc774\ub984\uc744 \uc785\ub825\ud558\uc138\uc694.");
               } else if (1 <= start && start < 1000000) {
                  // COLLATE NOCASE makes the lookup ignore letter case, so a folder "Site A"
                  // matches an existing "site a".
                  Cursor cursor = repository.db()
                        .query("sites", PhotoRepository.siteColumns, "folder = ? COLLATE NOCASE", new String[]{folder}, null,
                        null, null);
                  Site existing;
                  try {
                     if (cursor.moveToFirst()) {
                        existing = PhotoRepository.readSite(cursor);
                     } else {
                        existing = null;
                     }
                  } catch (Throwable error) {
                     // On a read error, I1.f_2.q is given the cursor and the error while the error
                     // is rethrown. On a normal read the cursor is closed by the explicit close
                     // just after.
                     try {
                        throw error;
                     } finally {
                        I1.f_2.q(cursor, error);
                     }
                  }

                  cursor.close();
                  if (existing != null) {
                     // An active site with the same folder comes back as Duplicate, and nothing is
                     // written.
                     if (!existing.archived) {
                        outcome = new Duplicate(existing);
                     } else {
                        // bring the archived site back and continue its numbering
                        SQLiteDatabase database = repository.db();
                        database.beginTransaction();
                        try {
                           long siteId = existing.id;
                           // Restored numbering starts from the larger of the stored next number
                           // and the requested start, and nextAvailableNumber searches from there.
                           // Stored 40 and start 10 begin the search at 40.
                           int next = repository.nextAvailableNumber(Math.max(existing.nextNumber, start), siteId);
                           ContentValues values = new ContentValues();
                           values.put("archived", notArchived);
                           values.put("next_number", Integer.valueOf(next));
                           values.put("updated_at", Long.valueOf(now));
                           database.update("sites", values, "id = ?",
                                 new String[]{String.valueOf(existing.id)});
                           // Without setTransactionSuccessful, endTransaction would roll the
                           // update back.
                           database.setTransactionSuccessful();
                        } finally {
                           database.endTransaction();
                        }

                        // The site is read again after the transaction so that Restored carries
                        // the updated row; checkNotNull throws if the row is missing.
                        Site restored = repository.findSite(existing.id);
                        Intrinsics.checkNotNull(restored);
                        outcome = new Restored(restored);
                     }
                  } else {
                     ContentValues values = new ContentValues();
                     values.put("name", name);
                     values.put("folder", folder);
                     // A new site starts at the given number as it is; unlike a restore, no
                     // nextAvailableNumber search runs.
                     values.put("next_number", startNumber);
                     values.put("archived", notArchived);
                     values.put("created_at", Long.valueOf(now));
                     values.put("updated_at", Long.valueOf(now));
                     // insertOrThrow returns the new row id, which is then used to read the
                     // created site back.
                     Site created = repository.findSite(repository.db().insertOrThrow("sites", null, values));
                     Intrinsics.checkNotNull(created);
                     outcome = new Created(created);
                  }
               } else {
                  SiteField field = SiteField.START_NUMBER;
                  outcome = new Invalid(field,
                        "\uc2dc\uc791 \ubc88\ud638\ub294 1~999999 \uc0ac\uc774\ub85c \uc785\ub825\ud558\uc138\uc694.");
               }
            }

            return outcome;
         }
         default: {
            a.a_2.S(result);
            PhotoRepository repository = ((App)this.host).getRepository();
            long siteId = ((Site)this.subject).id;
            Integer nextNumber = (Integer)this.argument;
            int number = nextNumber;
            Object outcome;
            synchronized(repository.lock) {
               if (1 <= number && number < 1000000) {
                  // A site with any reserved photos is reported as Busy, so its next number can't
                  // change while reservations are open.
                  if ((repository.countReserved(siteId) > 0 ? 1 : zero) != 0) {
                     outcome = Busy.INSTANCE;
                  } else if (DatabaseUtils.longForQuery(repository.db(),
                        "SELECT COUNT(*) FROM photos WHERE site_id = ? AND number = ?",
                        new String[]{String.valueOf(siteId), String.valueOf(number)}) > 0L) {
                     // A number already used by a photo of this site gives Used(number), and
                     // nothing is written.
                     outcome = new Used(number);
                  } else {
                     SQLiteDatabase database = repository.db();
                     ContentValues values = new ContentValues();
                     values.put("next_number", nextNumber);
                     database.update("sites", values, "id = ?", new String[]{String.valueOf(siteId)});
                     // The site's cache entry is removed after the update, so later reads load the
                     // new next_number instead of the old copy.
                     repository.cache.remove(Long.valueOf(siteId));
                     outcome = new Ok(number);
                  }
               } else {
                  // The range check runs before the busy and used checks, so an out-of-range
                  // number always gets InvalidNumber.
                  outcome = new InvalidNumber();
               }
            }

            return outcome;
         }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
