// Stand-in for androidx.sqlite SupportSQLiteOpenHelper.Factory.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration config);
}
