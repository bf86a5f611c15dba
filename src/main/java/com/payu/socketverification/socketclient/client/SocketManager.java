package com.payu.socketverification.socketclient.client;

import com.payu.custombrowser.widgets.BrowserTimerTask;

import java.util.Timer;
import java.util.logging.Logger;

/**
 * Keeps an engine.io socket to the server at uri open: when an open socket closes, it reconnects
 * after a back-off delay that doubles with each attempt (1 s up to 16 s). It tells "open",
 * "error", "close", "reconnect_attempt", "reconnecting", "reconnect_error" and "reconnect".
 */
public class SocketManager extends SocketClientEmitter {
    public static final Logger logger = Logger.getLogger(SocketManager.class.getName());

    public interface OpenCallback {
        void call(Exception error);
    }

    public static final class Backoff {
        public int attempts;

        long duration() {
            return 1000L << Math.min(attempts++, 4);
        }
    }

    public final String uri;
    public final Backoff backoff = new Backoff();
    public volatile boolean skipReconnect;
    public volatile boolean reconnecting;
    public EngineSocket engine;

    public SocketManager(String uri) {
        this.uri = uri;
    }

    /** callback hears once whether the socket opened. */
    public void open(OpenCallback callback) {
        EngineSocket socket = new EngineSocket(uri);
        engine = socket;
        boolean[] told = {false};
        boolean[] opened = {false};
        socket.on("open", args -> {
            opened[0] = true;
            emit("open");
            if (!told[0]) {
                told[0] = true;
                callback.call(null);
            }
        });
        socket.on("error", args -> {
            emit("error", args);
            if (!told[0]) {
                told[0] = true;
                callback.call((Exception) args[0]);
            }
        });
        socket.on("close", args -> {
            emit("close", args);
            if (opened[0] && socket == engine) {
                reconnect();
            }
        });
        socket.open();
    }

    /** The next attempt runs after the back-off delay, unless one is already waiting. */
    public void reconnect() {
        if (reconnecting || skipReconnect) {
            return;
        }
        reconnecting = true;
        new Timer("reconnect", true).schedule(new BrowserTimerTask(this, 2), backoff.duration());
    }

    public void onreconnect() {
        int attempts = backoff.attempts;
        reconnecting = false;
        backoff.attempts = 0;
        emit("reconnect", attempts);
    }
}
