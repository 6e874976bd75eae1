// Stand-in for the ads library's old rewarded video reward item; the app does not read it.
package e.e.b.b.h.a;

public class wf {
}
