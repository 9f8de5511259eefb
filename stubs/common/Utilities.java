// Stands in for the Realtime Database's Utilities.hardAssert.
package common;

public final class Utilities {
    public static void hardAssert(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
