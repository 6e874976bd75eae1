// Stand-in for Play Core's install state implementation: a = install status.
package e.e.b.d.a.d;

public class d_2 extends b_2 {
    public final int a;

    public d_2(int a) {
        this.a = a;
    }
}
