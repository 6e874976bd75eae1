// Stand-in for a Firebase data snapshot: the value of one location at one moment.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

import e.e.c.r.c_2;
import e.e.c.r.g_2;
import e.e.c.r.y.a1.p.CustomClassMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    public final g_2 reference;
    public final IndexedNode node;

    public DataSnapshot(g_2 reference, IndexedNode node) {
        this.reference = reference;
        this.node = node;
    }

    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.b(node.o.getValue(), valueType);
    }

    /** The children in the order of the query that made this snapshot. */
    public List<c_2> getChildren() {
        List<c_2> children = new ArrayList<>();
        Object value = node.o.getValue();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = (String) entry.getKey();
                children.add(new c_2(reference.child(key), new IndexedNode(new Node(entry.getValue()))));
            }
        }
        return children;
    }
}
