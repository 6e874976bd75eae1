// Stand-in for the ads library's AdRequest under its shrunk short name (builder: d_2.a).
package e.e.b.b.a;

public class d_2 extends AdRequest {
}
