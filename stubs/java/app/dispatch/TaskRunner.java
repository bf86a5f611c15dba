// TEMPORARY stand-in for src/main/java/app/dispatch/TaskRunner.kt (issue 5) until that file is in
// the build: only kind 0, which ends the event-sync loop after its timeout. Delete this file when
// TaskRunner.kt is brought in.
package app.dispatch;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Ref;

public final class TaskRunner implements Runnable {
    private final Object target;
    private final Object payload;

    public TaskRunner(int kind, Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        ((Ref.BooleanRef) target).element = false;
        ((ExecutorService) payload).shutdown();
    }
}
