// Stand-in for AppCompat's Toolbar on the framework Toolbar. p is the title view once a title is
// set, z the title text appearance that is applied to it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class Toolbar extends android.widget.Toolbar {
    public TextView p;
    public int z;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && title != null && title.equals(((TextView) child).getText())) {
                p = (TextView) child;
                if (z != 0) {
                    p.setTextAppearance(z);
                }
            }
        }
    }
}
