// Stand-in for Play Core's install state; the status lives in d_2.
package e.e.b.d.a.d;

public abstract class b_2 {
}
