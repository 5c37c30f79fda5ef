package com.taltevo.android.core.threadpool;

/**
 * The pending result of a job submitted to a {@link ThreadPool}.
 */
public interface Future<T> {
    /**
     * Only sets a flag. A job not started yet is skipped, and a running job sees it through
     * JobContext.isCancelled().
     */
    void cancel();

    boolean isDone();

    /**
     * Waits for the job and returns its result (null when it was cancelled or failed).
     */
    T get();
}
