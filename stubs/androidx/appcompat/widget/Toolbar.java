// Stand-in for AppCompat's Toolbar on the framework Toolbar (title, title text appearance and
// menu are the framework's).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
