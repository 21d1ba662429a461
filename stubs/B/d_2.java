// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Callback (recovered name B.d_2); leftover only.
package B;

public abstract class d_2 {
}
