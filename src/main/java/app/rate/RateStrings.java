/*
 * Named int constants for the rate dialog's texts; as static final compile-time constants, their
 * values are inlined wherever they are referenced.
 */
package app.rate;

public final class RateStrings {

    public final static int rate_dialog_cancel = 2131886243;

    public final static int rate_dialog_message = 2131886244;

    public final static int rate_dialog_no = 2131886245;

    public final static int rate_dialog_ok = 2131886246;

    public final static int rate_dialog_title = 2131886247;
}
