// Stand-in for Google Play services' continuation listener: once its task succeeds, runs the
// continuation on the executor and completes the result task with the continuation's task.
package e.e.b.b.l;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class z<T, R> implements Consumer<T> {
    private final Executor executor;
    private final g_2<T, R> continuation;
    private final e0<R> result;

    public z(Executor executor, g_2<T, R> continuation, e0<R> result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void accept(T value) {
        executor.execute(() -> {
            try {
                e0<R> next = (e0<R>) continuation.a(value);
                next.b.b(result::setResult);
                next.n();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
