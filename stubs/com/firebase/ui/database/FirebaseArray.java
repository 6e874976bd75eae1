// Stand-in for FirebaseUI's snapshot array: while its adapter listens, it holds the children of
// the query's value and tells the adapter after each load. n(i) is the i-th child snapshot.
package com.firebase.ui.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import e.e.c.r.c_2;

import java.util.ArrayList;
import java.util.List;

public class FirebaseArray<T> implements ValueEventListener {
    private final Query query;
    private final ClassSnapshotParser<T> parser;
    private final List<c_2> snapshots = new ArrayList<>();
    private FirebaseRecyclerAdapter<T, ?> adapter;

    public FirebaseArray(Query query, ClassSnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    void startListening(FirebaseRecyclerAdapter<T, ?> listener) {
        if (adapter == null) {
            adapter = listener;
            query.addValueEventListener(this);
        }
    }

    void stopListening() {
        if (adapter != null) {
            query.removeEventListener(this);
            adapter = null;
        }
    }

    public int size() {
        return snapshots.size();
    }

    public c_2 n(int index) {
        return snapshots.get(index);
    }

    T getObject(int index) {
        return parser.parseSnapshot(n(index));
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each load replaces the whole list and reports one full change, unlike FirebaseUI, which
        // reports each child's insert, change, move or removal.
        snapshots.clear();
        snapshots.addAll(snapshot.getChildren());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.onDataChanged();
        }
    }

    /**
     * Errors are dropped in this stub, unlike FirebaseUI, which passes them to the adapter's
     * onError.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
