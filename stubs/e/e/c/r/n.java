// Stand-in for Firebase's single-value listener: hears the value once, then removes itself from
// the query and hands it on.
package e.e.c.r;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class n implements ValueEventListener {
    public final com.google.firebase.database.Query query;
    public final ValueEventListener listener;

    public n(com.google.firebase.database.Query query, ValueEventListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        query.removeEventListener(this);
        listener.onDataChange(snapshot);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        query.removeEventListener(this);
        listener.onCancelled(error);
    }
}
