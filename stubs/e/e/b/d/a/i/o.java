// Stand-in for Play Core's task, always complete: b = add success listener on an executor.
package e.e.b.d.a.i;

import java.util.concurrent.Executor;

public class o<T> {
    private final T result;

    public o(T result) {
        this.result = result;
    }

    public o<T> b(Executor executor, b_2<? super T> listener) {
        executor.execute(() -> listener.a(result));
        return this;
    }
}
