// Stand-in for the Firebase Realtime Database client, backed by a local server stand-in: an
// in-memory JSON tree (e.e.c.r.y.n) loaded on first use from the file that the system property
// "firebase.database" names (default stubs/data/database.json). Like the real default app, the
// instance belongs to the running Application.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;

import e.e.c.r.g_2;
import e.e.c.r.i_2;
import e.e.c.r.y.k_2;
import e.e.c.r.y.n;

public class FirebaseDatabase {
    private static i_2 instance;
    private static Application application;
    public final n repo;

    protected FirebaseDatabase(n repo) {
        this.repo = repo;
    }

    public static synchronized i_2 getInstance() {
        if (instance == null || application != ActivityThread.currentApplication()) {
            application = ActivityThread.currentApplication();
            instance = new i_2(n.load(System.getProperty("firebase.database", "stubs/data/database.json")));
        }
        return instance;
    }

    public g_2 getReference(String path) {
        return new g_2(repo, new k_2(path));
    }
}
