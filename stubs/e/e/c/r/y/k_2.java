// Stand-in for a Firebase path: the keys from the root down. r is the root, m(child) joins.
package e.e.c.r.y;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class k_2 {
    public static final k_2 r = new k_2("");
    public final List<String> keys;

    public k_2(String path) {
        List<String> parts = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                parts.add(key);
            }
        }
        keys = Collections.unmodifiableList(parts);
    }

    private k_2(List<String> keys) {
        this.keys = keys;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public k_2 m(k_2 child) {
        List<String> joined = new ArrayList<>(keys);
        joined.addAll(child.keys);
        return new k_2(Collections.unmodifiableList(joined));
    }

    /** The last key, or null at the root. */
    public String last() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /** True when one path lies on the other's way from the root. */
    public boolean overlaps(k_2 other) {
        int shared = Math.min(keys.size(), other.keys.size());
        return keys.subList(0, shared).equals(other.keys.subList(0, shared));
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
