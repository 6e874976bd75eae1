/*
 * Single-method callback through which a row click is reported with its view and position.
 */
package app.callbacks;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int i, boolean z);
}
