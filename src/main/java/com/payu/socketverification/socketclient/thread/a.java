package com.payu.socketverification.socketclient.thread;

/**
 * The socket client's event thread; c is the one made last.
 */
public class a extends Thread {
    public static a c;

    public a(Runnable task) {
        super(task);
    }
}
