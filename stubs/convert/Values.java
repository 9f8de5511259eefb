// Stands in for the Realtime Database's CustomClassMapper.convertToCustomClass (plain values only).
package convert;

public final class Values {
    public static Object convert(Object value, Class type) {
        return type.cast(value);
    }
}
