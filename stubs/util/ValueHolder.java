// Stand-in for a Google Play services internal value holder.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package util;

public class ValueHolder {
    public Object value;
}
