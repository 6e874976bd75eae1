// Stand-in for AndroidX's RecyclerView: a plain vertical container. On each data change of its
// adapter it creates a holder per item (onCreateViewHolder), binds it and adds the holder's
// itemView. Layout managers are stored only.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final Runnable rebuild = this::rebuild;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observable.observers.remove(rebuild);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.observable.observers.add(rebuild);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
    }

    public void setHasFixedSize(boolean fixedSize) {
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        // Every data change drops all rows and builds a fresh holder for each item at once, unlike
        // AndroidX, which creates holders only for the visible rows and recycles them.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The view type is always 0 in this stub, unlike AndroidX, which passes the adapter's
            // getItemViewType for the position.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    /** View holder: itemView is the row; getAdapterPosition() the position it was last bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Adapter: getItemCount() the count, onCreateViewHolder a new holder, onBindViewHolder binds it. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    /** The adapter's observers; notifyChanged() tells them the data changed. */
    static class AdapterDataObservable {
        final List<Runnable> observers = new ArrayList<>();

        void notifyChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    public abstract static class LayoutManager {
    }
}
