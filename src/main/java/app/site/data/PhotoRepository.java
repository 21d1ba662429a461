/*
 * Keeps sites and their photo rows in SQLite and hands out per-site photo numbers from 1 to
 * 999999. reserve inserts a RESERVED photos row and advances sites.next_number. processPending
 * later looks up each reserved row's original through a caller-supplied function. A row that is
 * found is filled in and moves to PENDING; a row that is not found is deleted through
 * releaseReservation. Numbers freed by deletion wait per site in pendingNumbers, and once a site
 * has no reserved rows left, rollbackNextNumber may lower next_number to the smallest of them.
 * markNumbered and markFailed record later outcomes.
 */
package app.site.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.media.FileNames;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * 사진 예약/채번/보류 큐.
 *
 * <p>예약은 트랜잭션 안에서
 * (다음 번호 계산 → photos 예약 INSERT → sites.next_number 갱신)을 원자적으로
 * 수행한다. 동시 호출은 {@link #lock}으로 직렬화한다.
 */
public final class PhotoRepository {

    /**
     * Supplies the writable database that every query here goes through.
     */
    public final PhotoDatabaseHelper helper;
    /**
     * Monitor held by reserve, fillOriginal, releaseReservation and the snapshot step of
     * processPending; the calls shown here change pendingNumbers only while holding it.
     */
    public final Object lock = new Object();

    // 현장별로, 해제된 예약이 비운 번호들. rollbackNextNumber에서 next_number를 되돌릴 때 쓴다.
    public final HashMap<Long, Set<Integer>> pendingNumbers = new HashMap<>();

    public final HashMap<Long, Site> cache = new HashMap<>();

    public PhotoRepository(PhotoDatabaseHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /**
     * Returns the site's newest photo by taken_at, breaking ties by the higher id, or null when
     * there is none. RESERVED rows are skipped because their original fields are still empty.
     */
    public PhotoRecord findLatestPhoto(long siteId) {
        SQLiteDatabase db = db();
        Cursor cursor = db.query("photos", photoColumns,
                "site_id = ? AND state != ?",
                new String[]{String.valueOf(siteId), String.valueOf(PhotoState.RESERVED.code)},
                null, null, "taken_at DESC, id DESC", "1");
        try {
            return cursor.moveToFirst() ? readPhoto(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Moves a RESERVED row to PENDING with its original URI and name. It returns false when the
     * row is missing, or when the state condition in the update matches nothing because the row is
     * already past RESERVED. rollbackNextNumber then runs, so that, if this was the site's last
     * reservation, freed numbers can lower next_number.
     */
    public boolean fillOriginal(long photoId, String originalUri, String originalName) throws IOException {
        synchronized (lock) {
            PhotoRecord photo = findPhoto(photoId);
            if (photo == null) return false;
            
            SQLiteDatabase db = db();
            ContentValues values = new ContentValues();
            values.put("original_uri", originalUri);
            values.put("original_name", originalName);
            values.put("state", PhotoState.PENDING.code);
            
            int updated = db.update("photos", values, "id = ? AND state = ?",
                    new String[]{String.valueOf(photoId), String.valueOf(PhotoState.RESERVED.code)});
            rollbackNextNumber(photo.siteId);
            return updated > 0;
        }
    }

    /**
     * Deletes the row only while it is RESERVED and records its number as freed; rows in other
     * states are left untouched. It returns the site's first free number after any rollback, or
     * null when the photo or its site is missing. Example: with 5 and 6 both reserved, releasing 6
     * keeps 6 in pendingNumbers until 5 is resolved too.
     */
    public Integer releaseReservation(long photoId) throws IOException {
        synchronized (lock) {
            PhotoRecord photo = findPhoto(photoId);
            if (photo == null) return null;
            
            if (photo.state == PhotoState.RESERVED) {
                db().delete("photos", "id = ?", new String[]{String.valueOf(photoId)});
                // A LinkedHashSet keeps insertion order and ignores a second release of the same
                // number.
                Set<Integer> set = pendingNumbers.get(photo.siteId);
                if (set == null) {
                    set = new LinkedHashSet<>();
                    pendingNumbers.put(photo.siteId, set);
                }
                set.add(photo.number);
            }
            rollbackNextNumber(photo.siteId);
            Site site = findSite(photo.siteId);
            if (site == null) return null;
            return nextAvailableNumber(site.nextNumber, site.id);
        }
    }

    /**
     * The column order is fixed because readSite reads by index. listSiteSummaries selects the
     * same seven columns first so that readSite can read its rows as well.
     */
    public static final String[] siteColumns = {
            "id", "name", "folder", "next_number", "archived", "created_at", "updated_at"
    };

    public static Site readSite(Cursor cursor) {
        long id = cursor.getLong(0);
        String name = cursor.getString(1);
        String folder = cursor.getString(2);
        int nextNumber = cursor.getInt(3);
        // archived is stored as an integer, and any nonzero value reads as true.
        boolean archived = cursor.getInt(4) != 0;
        long createdAt = cursor.getLong(5);
        long updatedAt = cursor.getLong(6);
        return new Site(id, name, folder, nextNumber, archived, createdAt, updatedAt);
    }

    public Site findSite(long siteId) {
        SQLiteDatabase db = db();
        Cursor query = db.query("sites", siteColumns, "id = ?", new String[]{String.valueOf(siteId)}, null, null, null);
        try {
            return query.moveToFirst() ? readSite(query) : null;
        } finally {
            query.close();
        }
    }

    /**
     * Gives the index order that readPhoto relies on; every query here that feeds readPhoto passes
     * this array.
     */
    public static final String[] photoColumns = {
            "id", "site_id", "number", "folder", "original_uri", "original_name", "numbered_uri",
            "state", "error", "taken_at", "capture_spec"
    };

    public static PhotoRecord readPhoto(Cursor cursor) {
        long id = cursor.getLong(0);
        long siteId = cursor.getLong(1);
        int number = cursor.getInt(2);
        String folder = cursor.getString(3);
        String originalUri = cursor.getString(4);
        String originalName = cursor.getString(5);
        // numbered_uri stays NULL until markNumbered writes it, so NULL is read as null.
        String numberedUri = cursor.isNull(6) ? null : cursor.getString(6);
        int stateCode = cursor.getInt(7);
        // 알 수 없는 상태 코드는 FAILED로 읽는다.
        PhotoState photoState = null;
        for (PhotoState candidate : PhotoState.values()) {
            if (candidate.code == stateCode) {
                photoState = candidate;
                break;
            }
        }
        if (photoState == null) {
            photoState = PhotoState.FAILED;
        }
        String error = cursor.isNull(8) ? null : cursor.getString(8);
        long takenAt = cursor.getLong(9);
        String captureSpec = cursor.isNull(10) ? null : cursor.getString(10);
        return new PhotoRecord(id, siteId, number, folder, originalUri, originalName, numberedUri, photoState, error, takenAt, captureSpec);
    }

    public PhotoRecord findPhoto(long photoId) throws IOException {
        SQLiteDatabase db = db();
        Cursor query = db.query("photos", photoColumns, "id = ?", new String[]{String.valueOf(photoId)}, null, null, null);
        try {
            return query.moveToFirst() ? readPhoto(query) : null;
        } finally {
            query.close();
        }
    }

    /**
     * Sets NUMBERED and the result URI whatever the current state is. It clears error when none is
     * given, otherwise keeps the first 300 characters, and returns whether a row matched.
     */
    public boolean markNumbered(long photoId, String numberedUri, String error) {
        SQLiteDatabase db = db();
        ContentValues contentValues = new ContentValues();
        contentValues.put("numbered_uri", numberedUri);
        contentValues.put("state", PhotoState.NUMBERED.code);
        if (error == null) {
            contentValues.putNull("error");
        } else {
            contentValues.put("error", error.length() > 300 ? error.substring(0, 300) : error);
        }
        return db.update("photos", contentValues, "id = ?", new String[]{String.valueOf(photoId)}) > 0;
    }

    /**
     * Writes the given state and an error cut to 300 characters, but never touches a RESERVED row,
     * so a reservation cannot be marked before its original is filled in. error must be non-null
     * because its length is read.
     */
    public void markFailed(long photoId, String error, PhotoState photoState) {
        SQLiteDatabase db = db();
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", photoState.code);
        contentValues.put("error", error.length() > 300 ? error.substring(0, 300) : error);
        db.update("photos", contentValues, "id = ? AND state != ?", new String[]{String.valueOf(photoId), String.valueOf(PhotoState.RESERVED.code)});
    }

    // from 이상(최소 1)에서 아직 쓰이지 않은 가장 작은 번호.
    public int nextAvailableNumber(int from, long siteId) {
        SQLiteDatabase db = db();
        // Only numbers at or above from are fetched, and they are sorted, so the scan below can
        // stop at the first gap.
        Cursor rawQuery = db.rawQuery("SELECT number FROM photos WHERE site_id = ? AND number >= ? ORDER BY number", new String[]{String.valueOf(siteId), String.valueOf(from)});
        List<Integer> list = new ArrayList<>();
        try {
            while (rawQuery.moveToNext()) {
                list.add(Integer.valueOf(rawQuery.getInt(0)));
            }
        } finally {
            rawQuery.close();
        }
        // Starts at max(1, from). Each fetched number equal to the candidate bumps the candidate
        // by one, and the first larger number marks a gap. Example: from 3 with numbers 3, 4, 6
        // moves the candidate 3→4→5, then 6 != 5 stops the scan and 5 is returned. A duplicate
        // such as 3, 3 falls into the less-than branch and is skipped.
        int max = Math.max(1, from);
        ListIterator<Integer> listIterator = list.listIterator(0);
        while (listIterator.hasNext()) {
            int intValue = listIterator.next().intValue();
            if (intValue < max) {
                continue;
            } else if (intValue != max) {
                break;
            } else {
                max++;
            }
        }
        return max;
    }

    /**
     * Resolves RESERVED rows in id order. The function gets the photo's folder and the file name
     * FileNames builds from the folder and number, and a non-null pair is taken as the original
     * URI and name. Returns how many rows fillOriginal moved to PENDING.
     */
    public int processPending(Function2<? super String, ? super String, ? extends Pair<String, String>> findOriginal) throws IOException {
        List<PhotoRecord> pending = new ArrayList<>();
        // The snapshot is taken under the lock, but uploads run after it is released. Reserve is
        // not blocked while findOriginal runs.
        synchronized (lock) {
            SQLiteDatabase db = db();
            Cursor cursor = db.query("photos", photoColumns,
                    "state = ?", new String[]{String.valueOf(PhotoState.RESERVED.code)},
                    null, null, "id");
            try {
                while (cursor.moveToNext()) {
                    pending.add(readPhoto(cursor));
                }
            } finally {
                cursor.close();
            }
        }

        int processed = 0;
        for (PhotoRecord photo : pending) {
            Pair<String, String> original;
            try {
                original = findOriginal.invoke(photo.folder, FileNames.buildFileName(photo.folder, photo.number));
            } catch (Throwable th) {
                original = null;
            }
            
            if (original != null) {
                // fillOriginal re-reads the row under the lock, so a row whose state changed after
                // the snapshot is not counted.
                if (fillOriginal(photo.id, original.getFirst(), original.getSecond())) {
                    processed++;
                }
            } else {
                // Release re-checks the state as well and deletes the row only if it is still
                // RESERVED.
                releaseReservation(photo.id);
            }
        }
        return processed;
    }

    /**
     * Counts the site's RESERVED rows; rollbackNextNumber waits until this reaches zero.
     */
    public int countReserved(long siteId) {
        return (int) DatabaseUtils.longForQuery(db(),
                "SELECT COUNT(*) FROM photos WHERE site_id = ? AND state = ?",
                new String[]{String.valueOf(siteId), String.valueOf(PhotoState.RESERVED.code)});
    }

    // 남은 예약이 없을 때, 해제된 가장 작은 번호가 기록된 최대 번호보다 크면 next_number를 그 번호로 되돌린다.
    public void rollbackNextNumber(long siteId) {
        if (countReserved(siteId) > 0) return;
        // The set is removed before the checks below, so freed numbers are considered once and are
        // dropped when no rollback applies.
        Set<Integer> pending = pendingNumbers.remove(siteId);
        if (pending == null) return;
        Integer min = pending.isEmpty() ? null : Collections.min(pending);
        if (min == null) return;
        int minPending = min;
        // Gives the highest number still in photos for the site, or 0 when it has none. Example:
        // rows 1–4 remain and 5 and 6 were released. min 5 > max 4, so next_number drops from 7 to
        // 5. If 7 had been filled, max 7 ≥ 5 and nothing would change.
        int maxWritten = (int) DatabaseUtils.longForQuery(db(),
                "SELECT IFNULL(MAX(number), 0) FROM photos WHERE site_id = ?",
                new String[]{String.valueOf(siteId)});
        if (maxWritten < minPending) {
            ContentValues values = new ContentValues();
            values.put("next_number", min);
            // The next_number > min condition means this update only lowers the value, never
            // raises it.
            db().update("sites", values, "id = ? AND next_number > ?",
                    new String[]{String.valueOf(siteId), String.valueOf(minPending)});
        }
    }

    public List<Long> listPendingIds(boolean includeFailed) throws IOException {
        // State codes are integers joined into the IN list: PENDING rows, plus FAILED when asked,
        // in id order, returned as a read-only list.
        String states = includeFailed ? PhotoState.PENDING.code + ", " + PhotoState.FAILED.code : String.valueOf(PhotoState.PENDING.code);
        Cursor cursor = db().rawQuery("SELECT id FROM photos WHERE state IN (" + states + ") ORDER BY id", null);
        try {
            List<Long> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(cursor.getLong(0));
            }
            return Collections.unmodifiableList(result);
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns null when the site is missing or the next free number would exceed 999999; the
     * transaction still commits, with no writes. Otherwise the number is the first gap at or above
     * next_number, and next_number becomes that number plus one.
     */
    public Reservation reserve(long siteId, long takenAt, String captureSpec) {
        Reservation reservation = null;
        synchronized (lock) {
            SQLiteDatabase db = db();
            db.beginTransaction();
            try {
                Site site = findSite(siteId);
                if (site != null) {
                    int number = nextAvailableNumber(site.nextNumber, siteId);
                    if (number > 999999) {
                        reservation = null;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("site_id", siteId);
                        values.put("number", number);
                        values.put("folder", site.folder);
                        // Empty original fields mark the row as a placeholder until fillOriginal
                        // stores the real values.
                        values.put("original_uri", "");
                        values.put("original_name", "");
                        values.put("state", PhotoState.RESERVED.code);
                        values.put("taken_at", takenAt);
                        values.put("capture_spec", captureSpec);
                        
                        // insertOrThrow throws on failure, which skips setTransactionSuccessful,
                        // so endTransaction rolls back both writes.
                        long photoId = db.insertOrThrow("photos", null, values);
                        
                        ContentValues siteValues = new ContentValues();
                        siteValues.put("next_number", number + 1);
                        // updated_at takes the photo's takenAt, and listSiteSummaries orders sites
                        // by that value.
                        siteValues.put("updated_at", takenAt);
                        db.update("sites", siteValues, "id = ?", new String[]{String.valueOf(siteId)});
                        
                        reservation = new Reservation(number, photoId);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return reservation;
    }

    /** Sites not archived, most recently used first, with their next free number, photo count and latest shot. */
    public List<SiteSummary> listSiteSummaries() {
        // The RESERVED filter sits in the join condition rather than in WHERE. Sites with no
        // counted photos therefore still appear, with COUNT 0 and a NULL MAX.
        Cursor cursor = db().rawQuery("SELECT s.id, s.name, s.folder, s.next_number, s.archived, s.created_at, s.updated_at,"
                + " COUNT(p.id), MAX(p.taken_at) FROM sites s LEFT JOIN photos p ON p.site_id = s.id AND p.state != ?"
                + " WHERE s.archived = ? GROUP BY s.id ORDER BY s.updated_at DESC, s.id DESC",
                new String[]{String.valueOf(PhotoState.RESERVED.code), "0"});
        List<SiteSummary> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Site site = readSite(cursor);
                Long lastTakenAt = cursor.isNull(8) ? null : cursor.getLong(8);
                // Calls nextAvailableNumber once per site, which is one more query per site, to
                // report the real first free number.
                result.add(new SiteSummary(site, nextAvailableNumber(site.nextNumber, site.id), cursor.getInt(7), lastTakenAt));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
