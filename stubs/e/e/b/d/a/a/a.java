// Stand-in for Play Core's app update info: c(type) = is that update type allowed.
package e.e.b.d.a.a;

public abstract class a {
    public abstract boolean c(int updateType);
}
