package com.payu.socketverification.socketclient.thread;

import androidx.core.provider.j;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the socket's work one task at a time, in the order given, on its "EventThread" (made by
 * j), so that the socket's state is only changed from that thread.
 */
public final class ThreadRunner {
    private static final ExecutorService EVENT_THREAD = Executors.newSingleThreadExecutor(new j(1));

    private ThreadRunner() {
    }

    public static void exec(Runnable task) {
        EVENT_THREAD.execute(task);
    }
}
