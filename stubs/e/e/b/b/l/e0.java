// Stand-in for Google Play services' task implementation: completes once with a result; b is the
// queue of completion listeners, n() runs them once the task is complete, j adds a success
// listener that runs on the given executor.
package e.e.b.b.l;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class e0<T> extends h_2<T> {
    public final Queue<T> b = new Queue<>();
    private boolean complete;
    private T result;

    public synchronized void setResult(T value) {
        result = value;
        complete = true;
        n();
    }

    public void n() {
        if (complete) {
            b.run(result);
        }
    }

    public e0<T> j(java.util.concurrent.Executor executor, c_2<? super T> listener) {
        b.b(value -> executor.execute(() -> listener.a(value)));
        n();
        return this;
    }

    /** Listeners waiting for the result; each runs once. */
    public static class Queue<T> {
        private final List<Consumer<T>> listeners = new ArrayList<>();

        public synchronized void b(Consumer<T> listener) {
            listeners.add(listener);
        }

        void run(T value) {
            List<Consumer<T>> waiting;
            synchronized (this) {
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (Consumer<T> listener : waiting) {
                listener.accept(value);
            }
        }
    }
}
