// Stand-in for androidx.sqlite SupportSQLiteOpenHelper.Configuration.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package sqlite;

public class OpenHelperConfiguration {
    public final Object context;
    public final Object name;
    public final Object callback;
    public final boolean useNoBackupDirectory;

    public OpenHelperConfiguration(int kind, Object context, Object name, Object callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
