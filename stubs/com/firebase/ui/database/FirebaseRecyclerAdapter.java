// Stand-in for FirebaseUI's recycler adapter: shows the items of its snapshot array (field r)
// while listening. Subclasses create holders (onCreateViewHolder), bind a model
// (onBindViewHolder) and hear each load (onDataChanged).
package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final FirebaseArray<T> r;

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        r = options.snapshots;
    }

    public void startListening() {
        r.startListening(this);
    }

    public void stopListening() {
        r.stopListening();
    }

    @Override
    public int getItemCount() {
        return r.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, r.getObject(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    public void onDataChanged() {
    }
}
