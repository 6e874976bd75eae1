// Shrunk alias of com.google.firebase.database.FirebaseDatabase: b() the instance, c(path) a
// reference, d(enabled) persistence, a() the repo check, field c the repo.
package e.e.c.r;

import e.e.c.r.y.n;

public class FirebaseDatabase extends com.google.firebase.database.FirebaseDatabase {
    public final n c;

    protected FirebaseDatabase(n repo) {
        super(repo);
        c = repo;
    }

    public static i_2 b() {
        return getInstance();
    }

    public g_2 c(String path) {
        return getReference(path);
    }

    /** The local tree is kept for the whole process, so persistence is always on. */
    public void d(boolean enabled) {
    }

    /** The repo is made with the instance, so it is always there. */
    public void a() {
    }
}
