// Shrunk alias of com.google.firebase.database.Query: e orders by a child, b keeps the children
// equal to a value, d keeps it synced.
package e.e.c.r;

import e.e.c.r.y.b1.j_2;
import e.e.c.r.y.k_2;
import e.e.c.r.y.n;

public class o extends Query {
    public o(n repo, k_2 path, j_2 params) {
        super(repo, path, params);
    }

    public o e(String childKey) {
        return orderByChild(childKey);
    }

    public o b(String value) {
        return equalTo(value);
    }

    public void d(boolean keepSynced) {
        keepSynced(keepSynced);
    }
}
