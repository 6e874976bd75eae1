// Stand-in for AndroidX's GridLayoutManager: stored only; RecyclerView stacks its rows.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
    }
}
