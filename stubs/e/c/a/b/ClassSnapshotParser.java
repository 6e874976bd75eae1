// Shrunk alias of FirebaseUI's parser.
package e.c.a.b;

public class ClassSnapshotParser<T> extends com.firebase.ui.database.ClassSnapshotParser<T> {
    public ClassSnapshotParser(Class<T> type) {
        super(type);
    }
}
