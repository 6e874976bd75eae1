// Stand-in for AndroidX's RecyclerView: a plain vertical container. On each data change of its
// adapter it creates a holder per item (q), binds it and adds the holder's itemView. Layout
// managers are stored only.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private e adapter;
    private LayoutManager layoutManager;
    private final Runnable rebuild = this::rebuild;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(e newAdapter) {
        if (adapter != null) {
            adapter.o_2.observers.remove(rebuild);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.o_2.observers.add(rebuild);
        }
        rebuild();
    }

    public e getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
    }

    public void setHasFixedSize(boolean fixedSize) {
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            a0 holder = adapter.q(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    /** View holder: itemView is the row; e() the position it was last bound to. */
    public static class a0 {
        public final View itemView;
        int position = -1;

        public a0(View itemView) {
            this.itemView = itemView;
        }

        public int e() {
            return position;
        }
    }

    /** Adapter: k() / getItemCount() the count, q / onCreateViewHolder a new holder. */
    public abstract static class e {
        public final f o_2 = new f();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(a0 holder, int position);

        public int k() {
            return getItemCount();
        }

        public a0 onCreateViewHolder(ViewGroup parent, int viewType) {
            return q(parent, viewType);
        }

        public a0 q(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        public void notifyDataSetChanged() {
            o_2.b();
        }
    }

    /** The adapter's observers; b() tells them the data changed. */
    public static class f {
        final List<Runnable> observers = new ArrayList<>();

        public void b() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    public static class LayoutManager {
    }

    /** Shrunk alias of LayoutManager. */
    public static class m extends LayoutManager {
    }
}
