// Stand-in for androidx.sqlite FrameworkSQLiteOpenHelper.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package sqlitehelper;

import android.content.Context;

import sqlite.OpenHelper;

public class FrameworkOpenHelper implements OpenHelper {
    public FrameworkOpenHelper(Context context, String name, Object callback, boolean useNoBackupDirectory) {
    }
}
