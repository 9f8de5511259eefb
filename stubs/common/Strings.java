// Stands in for Firebase's string concatenation helper.
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package common;

public final class Strings {
    public static String concat(String text, long value) {
        return text + value;
    }
}
