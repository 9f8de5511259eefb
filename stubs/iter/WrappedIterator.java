// Stands in for Firestore's ImmutableSortedSet key iterator (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package iter;

import java.util.Iterator;

public class WrappedIterator implements Iterator {
    public final Iterator inner;

    public WrappedIterator(Iterator inner) {
        this.inner = inner;
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        return inner.next();
    }
}
