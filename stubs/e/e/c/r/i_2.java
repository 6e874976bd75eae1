// Shrunk alias of com.google.firebase.database.FirebaseDatabase.
package e.e.c.r;

import e.e.c.r.y.n;

public class i_2 extends FirebaseDatabase {
    public i_2(n repo) {
        super(repo);
    }
}
