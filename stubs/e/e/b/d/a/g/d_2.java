// Stand-in for Play Core's missing-splits checker: b() = required splits missing? (never).
package e.e.b.d.a.g;

public class d_2 {
    public boolean b() {
        return false;
    }
}
