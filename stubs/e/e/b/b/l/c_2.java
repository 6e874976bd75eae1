// Stand-in for Google Play services' success listener.
package e.e.b.b.l;

public interface c_2<T> {
    void a(T result);
}
