// Stands in for Firestore's ImmutableSortedSet of document keys (not served): insert returns a new set.
// Dead library code in app.drataren names it; only the members that code calls.
package collect;

import iter.WrappedIterator;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class SortedKeySet {
    public final LinkedHashMap map;

    public SortedKeySet(LinkedHashMap map) {
        this.map = map;
    }

    public SortedKeySet insert(Object key) {
        LinkedHashMap copy = new LinkedHashMap(map);
        copy.put(key, null);
        return new SortedKeySet(copy);
    }

    public Iterator iterator() {
        return new WrappedIterator(map.keySet().iterator());
    }
}
