// Stands in for Play Billing's shaded Guava ImmutableList construction (fromArray = asImmutableList).
package collect;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Not a java.util.List here, unlike Guava's ImmutableList, which implements List.
 */
public abstract class FixedList extends AbstractCollection {
    public static final FixedListIterator EMPTY_ITERATOR = new FixedListIterator(new RegularFixedList(new Object[0], 0), 0);

    public static RegularFixedList fromArray(int size, Object[] items) {
        return new RegularFixedList(items, size);
    }

    public abstract Object get(int index);

    public FixedListIterator listIterator(int index) {
        return new FixedListIterator(this, index);
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }
}
