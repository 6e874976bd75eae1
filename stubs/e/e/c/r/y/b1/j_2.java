// Stand-in for Firebase's query parameters: children ordered by key, or by a child's value (then
// key), and optionally only those whose child equals a value. i is the default (all, by key).
package e.e.c.r.y.b1;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class j_2 {
    public static final j_2 i = new j_2(null, false, null);

    public final String orderBy;
    public final boolean hasEqualTo;
    public final Object equalTo;

    private j_2(String orderBy, boolean hasEqualTo, Object equalTo) {
        this.orderBy = orderBy;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
    }

    public j_2 orderByChild(String childKey) {
        return new j_2(childKey, hasEqualTo, equalTo);
    }

    public j_2 equalTo(Object value) {
        return new j_2(orderBy, true, value);
    }

    /** The value as this query sees it: the children kept and in query order. */
    public Object apply(Object value) {
        if (orderBy == null || !(value instanceof Map)) {
            return value;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = childValue(entry.getValue());
            if (!hasEqualTo || Objects.equals(child, equalTo)) {
                children.add(Map.entry((String) entry.getKey(), entry.getValue()));
            }
        }
        children.sort(Comparator.comparing((Map.Entry<String, Object> e) -> childValue(e.getValue()), j_2::compareValues)
                .thenComparing(Map.Entry::getKey, j_2::compareKeys));
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            result.put(child.getKey(), child.getValue());
        }
        return result.isEmpty() ? null : result;
    }

    private Object childValue(Object node) {
        // A child key with slashes is looked up as one key here; Firebase follows it as a path
        // into nested children.
        return node instanceof Map ? ((Map<?, ?>) node).get(orderBy) : null;
    }

    /** Keys that are whole numbers come first, by value; then the rest as strings. */
    public static int compareKeys(String a, String b) {
        Long x = asNumber(a);
        Long y = asNumber(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Long asNumber(String key) {
        // Ten-digit keys above the 32-bit range count as numbers here; Firebase treats only 32-bit
        // integer keys as numbers.
        return key.matches("-?[0-9]{1,10}") ? Long.parseLong(key) : null;
    }

    /** null, then false and true, then numbers, then strings, then objects. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        return value instanceof String ? 3 : 4;
    }
}
