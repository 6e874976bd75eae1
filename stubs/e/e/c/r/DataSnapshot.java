// Shrunk alias of com.google.firebase.database.DataSnapshot: a_4 its node, b its reference.
package e.e.c.r;

import com.google.firebase.database.snapshot.IndexedNode;

public class DataSnapshot extends com.google.firebase.database.DataSnapshot {
    public final IndexedNode a_4;
    public final g_2 b;

    public DataSnapshot(g_2 reference, IndexedNode node) {
        super(reference, node);
        a_4 = node;
        b = reference;
    }
}
