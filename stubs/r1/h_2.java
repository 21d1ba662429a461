// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (recovered name r1.h_2); leftover only.
package r1;

import android.content.Context;

public class h_2 implements q1.c_2 {
    public h_2(Context context, String name, B.d_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
