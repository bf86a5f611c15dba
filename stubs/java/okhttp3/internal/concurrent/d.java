// Stand-in for OkHttp's obfuscated task runner: c() takes the next ready task (null when none is
// left), a(runner, task) runs one, g.a is the executor that its loop runs on, i its logger.
package okhttp3.internal.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class d {
    public static final class Backend {
        public final Executor a;

        public Backend(Executor executor) {
            this.a = executor;
        }
    }

    public static final Logger i = Logger.getLogger(d.class.getName());

    public final Backend g;
    private final ArrayDeque<a> ready = new ArrayDeque<>();

    public d(Executor executor) {
        this.g = new Backend(executor);
    }

    /** Adds a task to run. */
    public synchronized void schedule(a task) {
        ready.add(task);
    }

    public a c() {
        return ready.poll();
    }

    public static void a(d runner, a task) {
        task.run();
    }
}
