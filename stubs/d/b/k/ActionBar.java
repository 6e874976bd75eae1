// Stand-in for AppCompat's ActionBar: wraps the framework action bar. p sets the title, n the
// elevation, m the home-as-up arrow.
package d.b.k;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setElevation(float elevation) {
        bar.setElevation(elevation);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void p(CharSequence title) {
        bar.setTitle(title);
    }

    public void n(float elevation) {
        setElevation(elevation);
    }

    public void m(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }
}
