// Stand-in for the ads library's initialization listener; the app's implementation declares no
// methods, so neither does this.
package e.e.b.b.a.u;

public interface c_2 {
}
