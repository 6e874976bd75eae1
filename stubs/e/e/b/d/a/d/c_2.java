// Stand-in for Play Core's install state listener: a = state updated.
package e.e.b.d.a.d;

public interface c_2 {
    void a(b_2 state);
}
