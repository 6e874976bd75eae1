// Stand-in for Google Play services' success continuation: turns a result into the next task.
package e.e.b.b.l;

public interface g_2<T, R> {
    h_2<R> a(T result) throws Exception;
}
