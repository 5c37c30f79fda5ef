/*
 * Runs Jobs on a fixed-size executor. submit wraps each job in a Worker that is at once the
 * Runnable given to the executor, the Future returned to the caller and the JobContext passed to
 * the job, so cancel and isCancelled share one flag. When the job ends, the result is stored under
 * the Worker's lock and waiting get calls wake. The listener is then told on the worker thread or
 * posted to the main looper.
 */
package com.taltevo.android.core.threadpool;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs jobs on a fixed set of background threads.
 */
public class ThreadPool {

    private static final String TAG = "ThreadPool";

    public interface Job<T> {
        T run(JobContext jc);
    }

    public interface JobContext {
        boolean isCancelled();
    }

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThreadPool(int threads) {
        executor = Executors.newFixedThreadPool(threads);
    }

    /**
     * @param onMainThread whether the listener is called on the main thread rather than on the
     *                     worker thread
     */
    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener, boolean onMainThread) {
        Worker<T> worker = new Worker<>(job, listener, onMainThread);
        executor.execute(worker);
        return worker;
    }

    private class Worker<T> implements Runnable, Future<T>, JobContext {
        private final Job<T> job;
        private final FutureListener<T> listener;
        private final boolean onMainThread;
        /**
         * volatile because cancel runs on the caller's thread while the worker reads the flag
         * without the lock.
         */
        private volatile boolean cancelled;
        private boolean done;
        private T result;

        Worker(Job<T> job, FutureListener<T> listener, boolean onMainThread) {
            this.job = job;
            this.listener = listener;
            this.onMainThread = onMainThread;
        }

        @Override
        public void run() {
            T value = null;
            // A job cancelled before it starts is skipped, but it still completes with a null
            // result and tells the listener. A job that throws completes the same way.
            if (!cancelled) {
                try {
                    value = job.run(this);
                } catch (Throwable t) {
                    Log.w(TAG, "Exception in running a job", t);
                }
            }
            synchronized (this) {
                result = value;
                done = true;
                notifyAll();
            }
            if (listener != null) {
                if (onMainThread) {
                    mainHandler.post(() -> listener.onFutureDone(this));
                } else {
                    listener.onFutureDone(this);
                }
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return done;
        }

        @Override
        public synchronized T get() {
            while (!done) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller and returns null without waiting
                    // further.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return result;
        }
    }
}
