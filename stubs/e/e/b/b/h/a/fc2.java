// Stand-in for the ads library's request info; carries no data.
package e.e.b.b.h.a;

public class fc2 {
}
