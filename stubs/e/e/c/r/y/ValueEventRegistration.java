// Stand-in for Firebase's value event registration: a listener on a query spec of a repo.
package e.e.c.r.y;

import com.google.firebase.database.ValueEventListener;

import e.e.c.r.y.b1.QuerySpec;

public class ValueEventRegistration {
    public final n repo;
    public final ValueEventListener listener;
    public final QuerySpec spec;

    public ValueEventRegistration(n repo, ValueEventListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
