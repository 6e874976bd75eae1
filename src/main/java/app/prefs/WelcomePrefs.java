/*
 * Holds the private SharedPreferences file "Welcome-text-change", together with one editor opened
 * on it at construction.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class WelcomePrefs {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public int changeCount = 0;

    public WelcomePrefs(Context context){
        this.context = context;
        preferences = context.getSharedPreferences("Welcome-text-change", Context.MODE_PRIVATE);
        // Edits made through this shared editor persist only after apply() or commit() is called
        // on it.
        editor = preferences.edit();
    }
}
