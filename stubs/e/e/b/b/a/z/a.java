// Stand-in for the ads library's reward item; the app does not read it.
package e.e.b.b.a.z;

public class a {
}
