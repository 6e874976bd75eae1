// Stand-in for Material's snackbar content: the message and the action button in a row.
package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    /**
     * The library exposes the message through getMessageView; here it is a package-private field.
     */
    final TextView messageView;
    private final Button actionView;

    public SnackbarContentLayout(Context context) {
        super(context);
        messageView = new TextView(context);
        messageView.setTextColor(0xFFFFFFFF);
        actionView = new Button(context, null, android.R.attr.borderlessButtonStyle);
        actionView.setVisibility(GONE);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(actionView);
    }

    public Button getActionView() {
        return actionView;
    }
}
