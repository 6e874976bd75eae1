/*
 * Single-method callback that receives the clicked button's value from the rate dialog.
 */
package app.rate;

/**
 * Hears which button of the rate dialog was clicked.
 */
public interface RateCallback {
    void onButtonClicked(int which);
}
