// Stand-in for a Firebase snapshot node: a plain value (String, Long, Double, Boolean, an ordered
// Map of children, or null). B() is the child count.
package com.google.firebase.database.snapshot;

import java.util.Map;

public class Node {
    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public long B() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }
}
