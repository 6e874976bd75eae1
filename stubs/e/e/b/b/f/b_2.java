// Stand-in for the ads library's object wrapper: carries one object across the service calls.
package e.e.b.b.f;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
