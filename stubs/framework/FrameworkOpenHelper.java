// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (made-up name framework.FrameworkOpenHelper); leftover only.
package framework;

import android.content.Context;

public class FrameworkOpenHelper implements sqlite.OpenHelper {
    public FrameworkOpenHelper(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
