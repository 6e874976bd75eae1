/*
 * Mutable settings that are read when the rate dialog is built. The defaults target Google Play,
 * show the title and all three buttons, and block cancelling.
 */
package app.rate;

import java.lang.ref.Reference;

/**
 * Texts and switches of the rate dialog. A text left null falls back to its string resource.
 */
public class RateConfig {
    public StoreType store = StoreType.GOOGLEPLAY;
    public boolean showTitle = true;
    public boolean showNeutralButton = true;
    public boolean showNegativeButton = true;
    public boolean cancelable = false;
    public String title;
    public String message;
    public String positiveText;
    public String neutralText;
    public String negativeText;
    public int titleResId = RateStrings.rate_dialog_title;
    public int messageResId = RateStrings.rate_dialog_message;
    public int positiveTextResId = RateStrings.rate_dialog_ok;
    public int neutralTextResId = RateStrings.rate_dialog_cancel;
    public int negativeTextResId = RateStrings.rate_dialog_no;
    /**
     * The callback is held through a Reference, so it can be cleared on its own; a reader must
     * expect get() to return null.
     */
    public Reference<RateCallback> listener;
}
