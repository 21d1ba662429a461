/*
 * Creates the sites and photos tables with their indexes when the database file is first made, and
 * upgrades older files in place. onCreate already builds the latest schema, so onUpgrade only adds
 * what older versions lack.
 */
package app.site.data;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PhotoDatabaseHelper extends SQLiteOpenHelper {
    public PhotoDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // COLLATE NOCASE on the UNIQUE folder rejects a second site whose folder differs only in
        // letter case, such as "Site1" and "site1"; archived defaults to 0.
        db.execSQL("CREATE TABLE sites(\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    name TEXT NOT NULL,\n    folder TEXT NOT NULL UNIQUE COLLATE NOCASE,\n    next_number INTEGER NOT NULL,\n    archived INTEGER NOT NULL DEFAULT 0,\n    created_at INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL\n)");
        // UNIQUE(site_id, number) lets each number appear once per site; numbered_uri, error and
        // capture_spec are the only nullable columns.
        db.execSQL("CREATE TABLE photos(\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    site_id INTEGER NOT NULL REFERENCES sites(id),\n    number INTEGER NOT NULL,\n    folder TEXT NOT NULL,\n    original_uri TEXT NOT NULL,\n    original_name TEXT NOT NULL,\n    numbered_uri TEXT,\n    state INTEGER NOT NULL,\n    error TEXT,\n    taken_at INTEGER NOT NULL,\n    capture_spec TEXT,\n    UNIQUE(site_id, number)\n)");
        db.execSQL("CREATE INDEX idx_photos_state ON photos(state)");
        // Through its leftmost prefix, this composite index also covers lookups on site_id alone.
        db.execSQL("CREATE INDEX idx_photos_site_taken ON photos(site_id, taken_at)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Schema version 2 added the capture_spec column.
        if (oldVersion < 2) {
            // Existing rows receive NULL in the new column; a database first created at version 2
            // never passes through here.
            db.execSQL("ALTER TABLE photos ADD COLUMN capture_spec TEXT");
        }
    }
}
