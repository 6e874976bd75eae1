// Shrunk alias of com.google.firebase.database.DatabaseError: b the message.
package e.e.c.r;

public class DatabaseError extends com.google.firebase.database.DatabaseError {
    public final String b;

    public DatabaseError(int code, String message) {
        super(code, message);
        b = message;
    }
}
