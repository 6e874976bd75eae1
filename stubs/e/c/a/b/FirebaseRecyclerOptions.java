// Shrunk alias of FirebaseUI's recycler options.
package e.c.a.b;

public class FirebaseRecyclerOptions<T> extends com.firebase.ui.database.FirebaseRecyclerOptions<T> {
    public FirebaseRecyclerOptions(com.firebase.ui.database.FirebaseArray<T> snapshots, Object lifecycleOwner, Object unused) {
        super(snapshots, lifecycleOwner, unused);
    }
}
