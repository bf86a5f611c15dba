// Stand-in for Google Play services' obfuscated task completion source: completes its task a once.
package com.google.android.gms.tasks;

public class h<T> {
    public final o<T> a = new o<>();

    public void b(T result) {
        if (!a.complete(result, null)) throw new IllegalStateException("Task is already complete");
    }

    public void a(Exception exception) {
        if (!a.complete(null, exception)) throw new IllegalStateException("Task is already complete");
    }

    public boolean d(T result) {
        return a.complete(result, null);
    }
}
