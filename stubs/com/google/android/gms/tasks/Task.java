// Stand-in for Google Play services' Task: the result of some work that completes later. TaskImpl
// does the work.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Play services' Task also has isSuccessful, getResult, onSuccessTask and more; only this method
 * is declared here.
 */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnSuccessListener(Executor executor,
            OnSuccessListener<? super TResult> listener);
}
