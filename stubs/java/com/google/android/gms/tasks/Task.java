// Stand-in for Google Play services' Task: completed once with a result or an exception.
package com.google.android.gms.tasks;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    synchronized boolean complete(T value, Exception failure) {
        if (complete) return false;
        complete = true;
        result = value;
        exception = failure;
        notifyAll();
        return true;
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
}
