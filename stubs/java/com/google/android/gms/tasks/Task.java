// Stand-in for Google Play services' Task: completed once with a result or an exception; g()
// tells whether it succeeded, e() gives its result, d() its exception. Completion listeners (o.h)
// run once it is complete.
package com.google.android.gms.tasks;

import java.util.ArrayList;

public class Task<T> {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    boolean complete(T value, Exception failure) {
        ArrayList<Runnable> waiting;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = failure;
            notifyAll();
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
        return true;
    }

    void whenComplete(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    /** Blocks until the task is complete. */
    public synchronized void await() throws InterruptedException {
        while (!complete) {
            wait();
        }
    }

    public synchronized boolean g() {
        return complete && exception == null;
    }

    public synchronized T e() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Exception d() {
        return getException();
    }
}
