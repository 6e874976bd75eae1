// Stand-in for a Firebase database reference: a query on a path that can also be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.TaskImpl;
import e.e.c.r.g_2;
import e.e.c.r.o;
import e.e.c.r.y.b1.j_2;
import e.e.c.r.y.k_2;
import e.e.c.r.y.n;

public class DatabaseReference extends o {
    public DatabaseReference(n repo, k_2 path) {
        super(repo, path, j_2.i);
    }

    public g_2 child(String pathString) {
        return new g_2(repo, path.m(new k_2(pathString)));
    }

    public String getKey() {
        return path.last();
    }

    /** Writes the value at this path; the task completes once the tree holds it. */
    public TaskImpl<Void> setValue(Object value) {
        repo.setValue(path, value);
        // This task completes before it is returned; Firebase's task completes only once the
        // server confirms the write.
        TaskImpl<Void> task = new TaskImpl<>();
        task.setResult(null);
        return task;
    }
}
