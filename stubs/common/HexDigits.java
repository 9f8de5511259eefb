// Stands in for the Realtime Database's Utilities hex digit table.
package common;

public final class HexDigits {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
