/*
 * Application startup: when the b_2/d_2 check returns true, it returns before super.onCreate,
 * skipping the dark SweetAlertDialog style and the i_2 call.
 */
package gh.evan.teachersguide;

import android.app.Application;

import cn.pedant.SweetAlert.SweetAlertDialog;

import e.e.b.d.a.g.b_2;
import e.e.b.d.a.g.d_2;
import e.e.c.r.i_2;

public class AppLessonPlan extends Application {
    @Override
    public void onCreate() {
        if(((d_2) b_2.a(this)).b()) {
            return;
        }
        super.onCreate();
        SweetAlertDialog.DARK_STYLE = true;

        i_2.b().d(true);
    }
}
