// Stands in for Play Billing's shaded Guava ImmutableList iterator.
package collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A plain Iterator here, unlike Guava's list iterator, which can also walk backward.
 */
public final class FixedListIterator implements Iterator {
    public final FixedList list;
    public int index;

    public FixedListIterator(FixedList list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
