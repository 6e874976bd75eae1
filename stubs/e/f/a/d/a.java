// Stand-in for the file download library's callback: a = failure, b = success with the response.
package e.f.a.d;

public interface a<T> {
    void a(e.f.a.g.a call, Throwable t);

    void b(e.f.a.g.a call, e.f.a.f.b_2<T> response);
}
