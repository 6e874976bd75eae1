/*
 * Dialog button handler that closes the dialog with its exit animation and does nothing else.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

import gh.evan.teachersguide.Fragments.DashBoardFragment;

public class DashBoardDismissListener implements SweetAlertDialog.OnSweetClickListener {
    /**
     * The fragment argument is accepted but not kept.
     */
    public DashBoardDismissListener(DashBoardFragment dashBoardFragment) {
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
