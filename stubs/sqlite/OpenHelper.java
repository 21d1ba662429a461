// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (made-up name sqlite.OpenHelper); leftover only.
package sqlite;

public interface OpenHelper {
}
