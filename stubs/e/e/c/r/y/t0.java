// Shrunk alias of Firebase's value event registration.
package e.e.c.r.y;

import com.google.firebase.database.ValueEventListener;

import e.e.c.r.y.b1.QuerySpec;

public class t0 extends ValueEventRegistration {
    public t0(n repo, ValueEventListener listener, QuerySpec spec) {
        super(repo, listener, spec);
    }
}
