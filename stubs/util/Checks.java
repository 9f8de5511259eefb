// Stand-in for Firestore's internal Assert helper.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package util;

public final class Checks {
    private Checks() {
    }

    public static void check(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }

    public static void fail(String message, Object... args) {
        throw new IllegalStateException(String.format(message, args));
    }
}
