// Stand-in for Google Play services' task implementation: completes once with a result;
// listenerQueue holds the completion listeners, flushIfComplete() runs them once the task is
// complete, addOnSuccessListener adds a success listener that runs on the given executor.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class TaskImpl<T> extends Task<T> {
    public final Queue<T> listenerQueue = new Queue<>();
    private boolean complete;
    private T result;

    /**
     * A second call here replaces the result and runs newly queued listeners; Play services throws
     * when a task that is already complete is completed again.
     */
    public synchronized void setResult(T value) {
        result = value;
        complete = true;
        flushIfComplete();
    }

    public void flushIfComplete() {
        if (complete) {
            listenerQueue.run(result);
        }
    }

    @Override
    public TaskImpl<T> addOnSuccessListener(java.util.concurrent.Executor executor,
            OnSuccessListener<? super T> listener) {
        listenerQueue.add(value -> executor.execute(() -> listener.onSuccess(value)));
        flushIfComplete();
        return this;
    }

    /** Listeners waiting for the result; each runs once. */
    public static class Queue<T> {
        private final List<Consumer<T>> listeners = new ArrayList<>();

        public synchronized void add(Consumer<T> listener) {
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
