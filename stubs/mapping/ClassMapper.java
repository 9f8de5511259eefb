// Stands in for the Realtime Database's CustomClassMapper.convertToPlainJavaTypes: a value to plain
// Java types (an object becomes a Map of its public fields).
package mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads only public fields, never getters, and turns any Map key into a String; Firebase's
 * CustomClassMapper also reads getters and rejects non-String keys.
 */
public final class ClassMapper {
    public static Object toPlainObject(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toPlainObject(item));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toPlainObject(entry.getValue()));
            }
            return map;
        }
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    map.put(field.getName(), toPlainObject(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new store.StoreException("Could not read field " + field.getName());
                }
            }
        }
        return map;
    }
}
