// Stands in for the Realtime Database's NodeUtilities.NodeFromJSON: plain values (Map, List, JSON
// objects and arrays, leaves) to a node. The priority is not kept.
package parsing;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps .value and .sv keys as plain children and wraps any leaf object; Firebase's NodeFromJSON
 * reads those keys and throws on unsupported leaf types.
 */
public final class ValueParser {
    public static values.WriteValue parse(Object value, values.WriteValue priority) {
        values.WriteValue node = new values.WriteValue(value instanceof Map || value instanceof List
                || value instanceof JSONObject || value instanceof JSONArray || value == JSONObject.NULL ? null : value);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof List) {
            for (int i = 0; i < ((List<?>) value).size(); i++) {
                put(node, String.valueOf(i), ((List<?>) value).get(i));
            }
        } else if (value instanceof JSONObject) {
            for (java.util.Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(node, key, ((JSONObject) value).opt(key));
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                put(node, String.valueOf(i), ((JSONArray) value).opt(i));
            }
        }
        return node;
    }

    private static void put(values.WriteValue node, String key, Object value) {
        values.WriteValue child = parse(value, null);
        if (!child.isEmpty()) {
            node.children.put(key, child);
        }
    }
}
