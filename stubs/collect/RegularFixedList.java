// Stands in for Play Billing's shaded Guava RegularImmutableList.
package collect;

/**
 * get ignores size here, unlike Guava, which throws past it.
 */
public final class RegularFixedList extends FixedList {
    public final Object[] items;
    public final int size;

    public RegularFixedList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
