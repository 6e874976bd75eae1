// Shrunk alias of com.google.firebase.database.Query: a_4 the repo, c() the query spec, a(r) adds
// an event registration.
package e.e.c.r;

import e.e.c.r.y.ValueEventRegistration;
import e.e.c.r.y.b1.QuerySpec;
import e.e.c.r.y.b1.j_2;
import e.e.c.r.y.k_2;
import e.e.c.r.y.n;

public class Query extends com.google.firebase.database.Query {
    public final n a_4;

    public Query(n repo, k_2 path, j_2 params) {
        super(repo, path, params);
        a_4 = repo;
    }

    public void a(ValueEventRegistration registration) {
        repo.register(registration);
    }

    public QuerySpec c() {
        return getSpec();
    }
}
