// Stand-in for Google Play services' continuation listener: once its task succeeds, runs the
// continuation on the executor and completes the result task with the continuation's task.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class ContinuationListener<T, R> implements Consumer<T> {
    private final Executor executor;
    private final SuccessContinuation<T, R> continuation;
    private final TaskImpl<R> result;

    public ContinuationListener(Executor executor, SuccessContinuation<T, R> continuation, TaskImpl<R> result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void accept(T value) {
        executor.execute(() -> {
            try {
                TaskImpl<R> next = (TaskImpl<R>) continuation.then(value);
                next.listenerQueue.add(result::setResult);
                next.flushIfComplete();
            } catch (Exception e) {
                // The exception is rethrown on the executor and the result task never completes;
                // in Play services the result task fails with it instead.
                throw new RuntimeException(e);
            }
        });
    }
}
