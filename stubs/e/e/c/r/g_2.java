// Shrunk alias of com.google.firebase.database.DatabaseReference.
package e.e.c.r;

import e.e.c.r.y.k_2;
import e.e.c.r.y.n;

public class g_2 extends DatabaseReference {
    public g_2(n repo, k_2 path) {
        super(repo, path);
    }
}
