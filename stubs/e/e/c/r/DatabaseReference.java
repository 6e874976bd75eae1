// Shrunk alias of com.google.firebase.database.DatabaseReference: j child, k key, l set value.
package e.e.c.r;

import com.google.android.gms.tasks.TaskImpl;
import e.e.c.r.y.k_2;
import e.e.c.r.y.n;

public class DatabaseReference extends com.google.firebase.database.DatabaseReference {
    public DatabaseReference(n repo, k_2 path) {
        super(repo, path);
    }

    public g_2 j(String pathString) {
        return child(pathString);
    }

    public String k() {
        return getKey();
    }

    public TaskImpl<Void> l(Object value) {
        return setValue(value);
    }
}
