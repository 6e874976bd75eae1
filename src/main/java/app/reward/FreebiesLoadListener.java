/*
 * Links a database callback to a FreebiesBookDetail screen: any call to f starts that screen's
 * download without reading the snapshot, and any call to b shows the screen's error dialog.
 */
package app.reward;

import android.annotation.SuppressLint;

import e.e.c.r.c_2;
import e.e.c.r.d_2;

import gh.evan.teachersguide.BookDetailsActivity.FreebiesBookDetail;

public class FreebiesLoadListener implements e.e.c.r.u {
    public final FreebiesBookDetail detail;

    public FreebiesLoadListener(FreebiesBookDetail detail) {
        this.detail = detail;
    }
    @SuppressLint("NewApi")
    @Override
    public void f(c_2 dataSnapshot) {
        FreebiesBookDetail.startDownload(detail);
    }
    @Override
    public void b(d_2 databaseError) {
        FreebiesBookDetail.showErrorDialog(detail);
    }
}
