// Stand-in for a Firebase query: a path of the local tree with optional order-by-child and
// equal-to parameters. Value listeners hear the current value, then each change.
package com.google.firebase.database;

import e.e.c.r.o;
import e.e.c.r.y.b1.QuerySpec;
import e.e.c.r.y.b1.j_2;
import e.e.c.r.y.k_2;
import e.e.c.r.y.n;
import e.e.c.r.y.t0;

public class Query {
    public final n repo;
    public final k_2 path;
    public final j_2 params;

    public Query(n repo, k_2 path, j_2 params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }

    public QuerySpec getSpec() {
        return new QuerySpec(path, params);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.register(new t0(repo, listener, getSpec()));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.unregister(listener);
    }

    public o orderByChild(String childKey) {
        return new o(repo, path, params.orderByChild(childKey));
    }

    public o equalTo(String value) {
        return new o(repo, path, params.equalTo(value));
    }

    /** Every node of the local tree is always at hand, so there is nothing to keep in sync. */
    public void keepSynced(boolean keepSynced) {
    }
}
