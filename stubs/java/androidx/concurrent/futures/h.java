// Stand-in for androidx.concurrent's obfuscated resolvable future: its value is set once by
// compare-and-set (g_2 stands for null, a Failure for an exception) and d wakes the waiters.
package androidx.concurrent.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Unlike androidx.concurrent's resolvable future, this stub is a plain Future: it takes no
 * listeners, so d only wakes threads blocked in get.
 */
public class h implements Future<Object> {
    public static final Object g_2 = new Object();
    public static final Cas f = new Cas();
    volatile Object value;

    public static final class Cas {
        private static final AtomicReferenceFieldUpdater<h, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(h.class, Object.class, "value");

        public boolean h(Object future, Object expect, Object update) {
            return VALUE.compareAndSet((h) future, expect, update);
        }
    }

    public static final class Failure {
        final Throwable cause;

        public Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    public static void d(Object future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling never succeeds here; the library's future can be cancelled.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) wait();
        return unwrap();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return unwrap();
    }

    private Object unwrap() throws ExecutionException {
        if (value instanceof Failure) throw new ExecutionException(((Failure) value).cause);
        return value == g_2 ? null : value;
    }
}
