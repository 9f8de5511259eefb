// Stands in for Play Billing's shaded string helper that builds "at index N".
package text;

public final class TextUtil {
    public static String join(int value, String prefix) {
        return prefix + value;
    }
}
