// Stand-in for androidx.sqlite SupportSQLiteOpenHelper.Factory (R8-renamed).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration config);
}
