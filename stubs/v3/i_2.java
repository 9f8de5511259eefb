// Stands in for the Realtime Database's Utilities.hardAssert.
package v3;

public final class i_2 {
    public static void c(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
