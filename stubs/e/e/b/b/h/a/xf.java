// Stand-in for the ads library's rewarded video load request: request info plus ad unit id.
package e.e.b.b.h.a;

public class xf {
    public final fc2 a;
    public final String b;

    public xf(fc2 a, String b) {
        this.a = a;
        this.b = b;
    }
}
