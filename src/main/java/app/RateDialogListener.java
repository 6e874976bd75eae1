/*
 * Callback for the rate dialog on the main screen. A click only logs the button value under
 * MainActivity's class name and changes no state.
 */
package app;

import android.util.Log;

import app.rate.RateCallback;

import gh.evan.teachersguide.MainActivity;

/**
 * Hears the rate dialog's buttons on the main screen.
 */
public class RateDialogListener implements RateCallback {
    public final MainActivity activity;

    public RateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(int which) {
        Log.d(MainActivity.class.getName(), "Rate dialog button: " + which);
    }
}
