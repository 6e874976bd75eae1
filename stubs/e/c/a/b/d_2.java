// Shrunk alias of FirebaseUI's recycler options.
package e.c.a.b;

public class d_2<T> extends FirebaseRecyclerOptions<T> {
    public d_2(com.firebase.ui.database.FirebaseArray<T> snapshots, Object lifecycleOwner, Object unused) {
        super(snapshots, lifecycleOwner, unused);
    }
}
