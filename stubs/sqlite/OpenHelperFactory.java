// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory (made-up name sqlite.OpenHelperFactory); leftover only.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfig config);
}
