// Stand-in for the ads library's AdListener under its shrunk short name.
package e.e.b.b.a;

public abstract class b_2 extends AdListener {
}
