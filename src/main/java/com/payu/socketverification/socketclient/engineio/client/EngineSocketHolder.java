package com.payu.socketverification.socketclient.engineio.client;

import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.client.TaskDispatcher;
import com.payu.socketverification.socketclient.thread.ThreadRunner;

/**
 * The socket's heartbeat steps. Kind 0: the pong did not come in time, so the socket is closed on
 * its event thread. Kind 1: the ping interval has passed, so a ping is written and the pong
 * awaited. Kind 2: writes the ping.
 */
public final class EngineSocketHolder implements Runnable {
    public final EngineSocket socket;
    public final int kind;

    public EngineSocketHolder(EngineSocket socket, int kind) {
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ThreadRunner.exec(new TaskRunnable(this, 23));
                return;
            case 1:
                ThreadRunner.exec(new TaskDispatcher(this, 2));
                return;
            default:
                new TaskRunnable(this, 24).run();
        }
    }
}
