// Shrunk alias of androidx.appcompat.app.AppCompatActivity: F sets the toolbar as action bar, C
// is the action bar and t the back dispatcher.
package d.b.k;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
    public final OnBackPressedDispatcher t = getOnBackPressedDispatcher();

    public void F(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public a C() {
        return getSupportActionBar();
    }
}
