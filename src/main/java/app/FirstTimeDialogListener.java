/*
 * Click handler for the first-run notice's confirm button. It writes the "IsFirstTimeLaunch" flag
 * as false through the activity's firstTimePrefs editor and applies it, and only then closes the
 * dialog with its animation.
 */
package app;

import cn.pedant.SweetAlert.SweetAlertDialog;

import gh.evan.teachersguide.MainActivity;

/**
 * Proceed on the first-run notice: remembers that it was read and closes it.
 */
public class FirstTimeDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final MainActivity activity;

    public FirstTimeDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.firstTimePrefs.editor.putBoolean("IsFirstTimeLaunch", false);
        activity.firstTimePrefs.editor.apply();
        sweetAlertDialog.dismissWithAnimation();
    }
}
