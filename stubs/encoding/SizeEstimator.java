// Stands in for the Realtime Database's ValidationPath: the key path's depth and byte size, checked
// against the write limits (32 segments, 768 bytes).
package encoding;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class SizeEstimator {
    public List segments;
    public int size;

    public static int encodedLength(CharSequence text) {
        return text.toString().getBytes(StandardCharsets.UTF_8).length;
    }

    public void check() {
        if (size > 768) {
            throw new store.StoreException("Key path longer than 768 bytes (" + size + ")");
        }
        if (segments.size() > 32) {
            throw new store.StoreException("Key path deeper than 32 segments");
        }
    }

    /** Checks the key paths inside a Map value as they would be written. */
    public void measure(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                segments.add(key);
                size += encodedLength(key) + 1;
                check();
                measure(entry.getValue());
                segments.remove(segments.size() - 1);
                size -= encodedLength(key) + 1;
            }
        }
    }
}
