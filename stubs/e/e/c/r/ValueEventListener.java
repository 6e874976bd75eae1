// Shrunk alias of com.google.firebase.database.ValueEventListener. An implementation gives either
// onDataChange/onCancelled or f/b on these snapshot and error types; the others lead to them.
package e.e.c.r;

public interface ValueEventListener extends com.google.firebase.database.ValueEventListener {
    @Override
    default void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        onDataChange((DataSnapshot) snapshot);
    }

    default void onDataChange(DataSnapshot snapshot) {
        f(snapshot);
    }

    default void f(DataSnapshot snapshot) {
        onDataChange(snapshot);
    }

    @Override
    default void onCancelled(com.google.firebase.database.DatabaseError error) {
        onCancelled((DatabaseError) error);
    }

    default void onCancelled(DatabaseError error) {
        b(error);
    }

    default void b(DatabaseError error) {
        onCancelled(error);
    }
}
