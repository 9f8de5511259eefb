// Stands in for Kotlin's Intrinsics.checkNotNullParameter.
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package guards;

public final class ParamGuard {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
