// Stands in for the Realtime Database's ChildKey: one segment of a path.
package values;

public final class Segment {
    public final String text;

    public Segment(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Segment && text.equals(((Segment) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
