// Stand-in for androidx.sqlite SupportSQLiteOpenHelper.Configuration (misnamed by the renamer).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package query;

public class ClickListener {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean flag;

    public ClickListener(int kind, Object primary, Object secondary, Object tertiary, boolean flag) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
    }
}
