/*
 * Creates threads for executors: kind 0 returns an i wrapping the task, and any other kind returns
 * a thread named EventThread whose daemon flag matches the calling thread, also stored in the
 * static a.c, which each new thread overwrites.
 */
package androidx.core.provider;

import com.payu.socketverification.socketclient.thread.a;

import java.util.concurrent.ThreadFactory;

public final class j implements ThreadFactory {
    public final int kind;

    public j(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            default: {
                a eventThread = new a(runnable);
                a.c = eventThread;
                eventThread.setName("EventThread");
                a.c.setDaemon(Thread.currentThread().isDaemon());
                return a.c;
            }
            case 0:
        }
        return new i(runnable);
    }
}
