// Shrunk alias of com.google.firebase.database.ValueEventListener: f data changed, b cancelled.
package e.e.c.r;

public interface u extends ValueEventListener {
    void f(c_2 snapshot);

    void b(d_2 error);

    @Override
    default void f(DataSnapshot snapshot) {
        f((c_2) snapshot);
    }

    @Override
    default void b(DatabaseError error) {
        b((d_2) error);
    }
}
