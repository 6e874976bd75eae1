// Stand-in for FirebaseUI's recycler options: the snapshot array an adapter shows.
package com.firebase.ui.database;

import e.c.a.b.d_2;

public class FirebaseRecyclerOptions<T> {
    public final FirebaseArray<T> snapshots;

    /** The lifecycle owner and the last argument are always null in this app and are not kept. */
    public FirebaseRecyclerOptions(FirebaseArray<T> snapshots, Object lifecycleOwner, Object unused) {
        this.snapshots = snapshots;
    }

    public static class Builder<T> {
        private FirebaseArray<T> snapshots;

        public Builder<T> setSnapshotArray(FirebaseArray<T> snapshots) {
            this.snapshots = snapshots;
            return this;
        }

        public d_2<T> build() {
            // Builds even when no snapshot array was set, unlike FirebaseUI, whose build throws
            // IllegalStateException then.
            return new d_2<>(snapshots, null, null);
        }
    }
}
