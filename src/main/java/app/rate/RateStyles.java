/*
 * Named style constants; MainActivity passes CustomLollipopDialogStyle as the dialog theme on API
 * 21 and 22.
 */
package app.rate;

public final class RateStyles {

    public final static int CustomButtonBarButtonStyle = 2131951854;

    public final static int CustomButtonBarStyle = 2131951855;

    public final static int CustomLollipopDialogStyle = 2131951856;
}
