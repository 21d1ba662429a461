// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (made-up name sqlite.OpenHelperConfig); leftover only.
package sqlite;

import android.content.Context;

public class OpenHelperConfig {
    public Context context;
    public String name;
    public Object callback;
    public boolean useNoBackupDirectory;
    public boolean allowDataLossOnRecovery;
}
