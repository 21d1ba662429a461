// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (recovered name q1.c_2); leftover only.
package q1;

public interface c_2 {
}
