// Stand-in for Firebase Auth (sign-in is not rebuilt): always signed in. The current user's uid
// is the system property "firebase.uid" (a fixed default when it is unset).
package com.google.firebase.auth;

public class FirebaseAuth {
    private final FirebaseUser currentUser;

    private FirebaseAuth(FirebaseUser user) {
        currentUser = user;
    }

    public static FirebaseAuth getInstance() {
        // A new instance each call, unlike Firebase's getInstance, which returns one per app.
        return new FirebaseAuth(new FirebaseUser(System.getProperty("firebase.uid", "local-teacher")));
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
