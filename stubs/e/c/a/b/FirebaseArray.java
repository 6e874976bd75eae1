// Shrunk alias of FirebaseUI's snapshot array.
package e.c.a.b;

public class FirebaseArray<T> extends com.firebase.ui.database.FirebaseArray<T> {
    public FirebaseArray(com.google.firebase.database.Query query, com.firebase.ui.database.ClassSnapshotParser<T> parser) {
        super(query, parser);
    }
}
