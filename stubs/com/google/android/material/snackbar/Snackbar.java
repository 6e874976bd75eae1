// Stand-in for Material's Snackbar: h makes it for a view, i sets the action, j shows it at the
// bottom of the view's root; c_4 is the snackbar's own view, holding a SnackbarContentLayout.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_LONG = 0;

    public final FrameLayout c_4;
    private final View anchor;
    private final SnackbarContentLayout content;

    private Snackbar(View anchor, CharSequence text) {
        this.anchor = anchor;
        c_4 = new FrameLayout(anchor.getContext());
        c_4.setBackgroundColor(0xFF323232);
        content = new SnackbarContentLayout(anchor.getContext());
        content.messageView.setText(text);
        c_4.addView(content);
    }

    public static Snackbar h(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    public Snackbar i(CharSequence text, View.OnClickListener listener) {
        content.getActionView().setText(text);
        content.getActionView().setVisibility(View.VISIBLE);
        content.getActionView().setOnClickListener(listener);
        return this;
    }

    public void j() {
        ViewGroup root = (ViewGroup) anchor.getRootView();
        root.addView(c_4, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
