// Stand-in for Material's CollapsingToolbarLayout: a frame that shows its title in a text view,
// in the expanded title appearance.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CollapsingToolbarLayout extends FrameLayout {
    private final TextView titleView;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setExpandedTitleTextAppearance(int resId) {
        titleView.setTextAppearance(resId);
    }

    /**
     * Ignored here, as this frame never collapses; the library styles the collapsed title with it.
     */
    public void setCollapsedTitleTextAppearance(int resId) {
    }
}
