// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (recovered name q1.a_2); leftover only.
package q1;

public class a_2 {
    public String b;
    public B.d_2 c;
}
