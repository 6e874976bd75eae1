// Shrunk alias of AppCompat's ActionBar.
package d.b.k;

public class a extends ActionBar {
    public a(android.app.ActionBar bar) {
        super(bar);
    }
}
