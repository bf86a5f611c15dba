package androidx.core.provider;

import com.payu.socketverification.socketclient.thread.a;

import java.util.concurrent.ThreadFactory;

public final class j implements ThreadFactory {
    public final int a_3;

    public j(int kind) {
        this.a_3 = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Kind 0 returns an i. Any other kind builds a thread named "EventThread" that matches the
        // caller's daemon flag and stores it in static a.c.
        switch (this.a_3) {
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
