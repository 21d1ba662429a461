// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory (recovered name q1.b_2).
package q1;

public interface b_2 {
    c_2 c(a_2 configuration);
}
