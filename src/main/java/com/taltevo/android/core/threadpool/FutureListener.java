package com.taltevo.android.core.threadpool;

/**
 * Told when a job of a {@link ThreadPool} is done.
 */
public interface FutureListener<T> {
    /**
     * Called once per job, including cancelled and failed ones.
     */
    void onFutureDone(Future<T> future);
}
