// Stands in for the Realtime Database's Validation: keys must not hold / . # $ [ or ].
package common;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Rejects .priority keys and passes control characters; Firebase's Validation does the reverse.
 */
public final class Validation {
    public static final Pattern PATTERN = Pattern.compile("[\\[\\]\\.#$/]");

    public static void checkValue(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (key.isEmpty() || PATTERN.matcher(key).find()) {
                    throw new store.StoreException("Invalid key: " + key);
                }
                checkValue(entry.getValue());
            }
        } else if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                checkValue(item);
            }
        }
    }
}
