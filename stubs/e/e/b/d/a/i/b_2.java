// Stand-in for Play Core's task success listener: a = success.
package e.e.b.d.a.i;

public interface b_2<T> {
    void a(T result);
}
