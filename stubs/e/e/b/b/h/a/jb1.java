// Stand-in for a shrunk helper class: c = cached Play Core update component, i0 = "must be set"
// check.
package e.e.b.b.h.a;

public class jb1 {
    public static e.e.b.d.a.a.u c;

    public static void i0(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
