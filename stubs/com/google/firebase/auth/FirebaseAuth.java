// Stand-in for Firebase Auth (sign-in is not rebuilt): always signed in. f is the current user,
// whose uid is the system property "firebase.uid" (a fixed default when it is unset).
package com.google.firebase.auth;

import e.e.c.p.f0.j0;

public class FirebaseAuth {
    public final j0 f;

    private FirebaseAuth(j0 user) {
        f = user;
    }

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(new j0(System.getProperty("firebase.uid", "local-teacher")));
    }
}
