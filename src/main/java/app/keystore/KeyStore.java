/*
 * Wraps the private "Keys" preferences file in one lazily created shared instance; later
 * getInstance calls ignore their context argument.
 */
package app.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class KeyStore {
    public static KeyStore sKeyStore;
    public SharedPreferences preferences;

    public KeyStore(Context context) {
        // The application context keeps the cached instance from holding an activity; mode 0 is
        // MODE_PRIVATE.
        preferences = context.getApplicationContext().getSharedPreferences("Keys", 0);
    }

    public static KeyStore getInstance(Context context) {
        if (sKeyStore == null) {
            Log.v("Keystore", "NEW STORE");
            sKeyStore = new KeyStore(context);
        }
        return sKeyStore;
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,value);
        // apply saves to disk in the background, whereas putInt's commit writes before returning
        // and its result is ignored.
        editor.apply();
    }
    public void putInt(String key,int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key,value);
        editor.commit();
    }

}
