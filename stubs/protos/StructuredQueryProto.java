// Stand-in for Cloud Firestore's internal StructuredQuery proto.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package protos;

import java.util.ArrayList;
import java.util.List;

public class StructuredQueryProto {
    public final List<CollectionSelectorProto> from = new ArrayList<>();
    public Filter where;
    public final List<OrderProto> orderBy = new ArrayList<>();
    public Limit limit;
    public Cursor startAt;
    public Cursor endAt;

    /** A field filter (field, op, value) or, when filters is set, a composite filter. */
    public static class Filter {
        public String field;
        public String op;
        public Object value;
        public List<Filter> filters;
        public boolean conjunction = true;
    }

    public static class Limit {
        public int value;

        public int getValue() {
            return value;
        }
    }

    public static class Cursor {
        public List values = new ArrayList();
        public boolean before;

        public List getValues() {
            return values;
        }

        public boolean getBefore() {
            return before;
        }
    }

    public int getFromCount() {
        return from.size();
    }

    public CollectionSelectorProto getFrom() {
        return from.get(0);
    }

    public boolean hasWhere() {
        return where != null;
    }

    public Filter getWhere() {
        return where;
    }

    public int getOrderByCount() {
        return orderBy.size();
    }

    public OrderProto getOrderBy(int index) {
        return orderBy.get(index);
    }

    public boolean hasLimit() {
        return limit != null;
    }

    public Limit getLimit() {
        return limit;
    }

    public boolean hasStartAt() {
        return startAt != null;
    }

    public Cursor getStartAt() {
        return startAt;
    }

    public boolean hasEndAt() {
        return endAt != null;
    }

    public Cursor getEndAt() {
        return endAt;
    }
}
