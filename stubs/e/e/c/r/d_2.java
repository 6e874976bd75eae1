// Shrunk alias of com.google.firebase.database.DatabaseError.
package e.e.c.r;

public class d_2 extends DatabaseError {
    public d_2(int code, String message) {
        super(code, message);
    }
}
