// Shrunk alias of com.google.firebase.database.DataSnapshot.
package e.e.c.r;

import com.google.firebase.database.snapshot.IndexedNode;

public class c_2 extends DataSnapshot {
    public c_2(g_2 reference, IndexedNode node) {
        super(reference, node);
    }
}
