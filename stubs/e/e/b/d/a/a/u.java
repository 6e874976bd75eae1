// Stand-in for Play Core's app update component: f.a() = the update manager.
package e.e.b.d.a.a;

public class u {
    public final g_2 f;

    public u(g_2 module) {
        f = module;
    }
}
