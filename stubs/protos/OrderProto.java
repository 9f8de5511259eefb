// Stand-in for Cloud Firestore's internal StructuredQuery.Order proto.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package protos;

public class OrderProto {
    public FieldReference field;
    public Direction direction;

    public enum Direction {
        DIRECTION_UNSPECIFIED,
        ASCENDING,
        DESCENDING
    }

    public static class FieldReference {
        public String fieldPath;

        public String getFieldPath() {
            return fieldPath;
        }
    }

    public FieldReference getField() {
        return field;
    }

    public Direction getDirection() {
        return direction;
    }
}
