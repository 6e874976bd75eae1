// Stand-in for a Firebase database error: a code and a message.
package com.google.firebase.database;

/**
 * Firebase reads the code through getCode, which is not declared here; both fields are public.
 */
public class DatabaseError {
    public final int code;
    public final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
