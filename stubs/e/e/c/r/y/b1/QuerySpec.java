// Stand-in for Firebase's query spec: a path and its query parameters.
package e.e.c.r.y.b1;

import e.e.c.r.y.k_2;

public class QuerySpec {
    public final k_2 path;
    public final j_2 params;

    public QuerySpec(k_2 path, j_2 params) {
        this.path = path;
        this.params = params;
    }
}
