// Stand-in for OkHttp's obfuscated task: work run by the task runner, in its queue (a).
package okhttp3.internal.concurrent;

public abstract class a implements Runnable {
    public final c a;

    protected a(c queue) {
        this.a = queue;
    }
}
