// Shrunk alias of FirebaseUI's snapshot array.
package e.c.a.b;

public class c_2<T> extends FirebaseArray<T> {
    public c_2(com.google.firebase.database.Query query, com.firebase.ui.database.ClassSnapshotParser<T> parser) {
        super(query, parser);
    }
}
