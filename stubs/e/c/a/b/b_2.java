// Shrunk alias of FirebaseUI's parser.
package e.c.a.b;

public class b_2<T> extends ClassSnapshotParser<T> {
    public b_2(Class<T> type) {
        super(type);
    }
}
