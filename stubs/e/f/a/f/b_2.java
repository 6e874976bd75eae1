// Stand-in for the file download library's response: a is the downloaded result.
package e.f.a.f;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
