// Stand-in for AndroidX AppCompat's activity: a framework Activity whose toolbar becomes the
// framework action bar (the manifest theme has none of its own).
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private OnBackPressedDispatcher backDispatcher;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar set from the toolbar, or null when there is none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** Back without callbacks of its own: the framework's default, which finishes the activity. */
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (backDispatcher == null) {
            backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
        }
        return backDispatcher;
    }
}
