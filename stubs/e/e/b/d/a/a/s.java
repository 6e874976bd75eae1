// Stand-in for Play Core's app update info implementation: c = update availability
// (1 none, 2 available, 3 in progress), d = install status (0 unknown, 4 installed, 11 downloaded).
package e.e.b.d.a.a;

public class s extends a {
    public final int c;
    public final int d;
    private final boolean allowed;

    public s(int c, int d, boolean allowed) {
        this.c = c;
        this.d = d;
        this.allowed = allowed;
    }

    @Override
    public boolean c(int updateType) {
        // Same answer for every update type, unlike Play Core.
        return allowed;
    }
}
