// Stand-in for R8's enum-ordinal helpers.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package enums;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(Enum value) {
        return value.ordinal();
    }

    public static boolean isSame(int value, int other) {
        return value == other;
    }
}
