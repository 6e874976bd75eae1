// Stand-in for Material's Snackbar: make builds it for a view, setAction sets the action,
// setActionTextColor colours it, show adds it at the bottom of the view's root; its own view
// holds a SnackbarContentLayout.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_LONG = 0;

    private final FrameLayout view;
    private final View anchor;
    private final SnackbarContentLayout content;

    private Snackbar(View anchor, CharSequence text) {
        this.anchor = anchor;
        view = new FrameLayout(anchor.getContext());
        view.setBackgroundColor(0xFF323232);
        content = new SnackbarContentLayout(anchor.getContext());
        content.messageView.setText(text);
        view.addView(content);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        // The duration is ignored, and the bar stays shown even after its action is clicked; the
        // library dismisses it when the duration ends (unless LENGTH_INDEFINITE) and on an action
        // click.
        return new Snackbar(view, text);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        content.getActionView().setText(text);
        content.getActionView().setVisibility(View.VISIBLE);
        content.getActionView().setOnClickListener(listener);
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        content.getActionView().setTextColor(color);
        return this;
    }

    public void show() {
        ViewGroup root = (ViewGroup) anchor.getRootView();
        root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
