/*
 * Confirmation handler that wipes the app's stored user data when the dialog button is pressed.
 */
package app.listeners;

import android.app.ActivityManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import gh.evan.teachersguide.Fragments.DashBoardFragment;

public class ClearDataListener implements SweetAlertDialog.OnSweetClickListener {
    public final DashBoardFragment fragment;

    public ClearDataListener(DashBoardFragment dashBoardFragment) {
        fragment = dashBoardFragment;
    }

    /**
     * "activity" is the ActivityManager service name; clearApplicationUserData erases all of the
     * app's data and the system then stops the app.
     */
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        ((ActivityManager)fragment.getContext().getSystemService("activity")).clearApplicationUserData();
    }
}
