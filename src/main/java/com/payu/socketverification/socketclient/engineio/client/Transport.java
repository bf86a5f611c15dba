package com.payu.socketverification.socketclient.engineio.client;

import com.payu.socketverification.socketclient.client.SocketClientEmitter;
import com.payu.socketverification.socketclient.engineio.parser.Packet;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * One way of carrying the socket's packets to the server at uri. It tells "open", "packet",
 * "drain" (all packets given to send() are written), "error" and "close".
 */
public abstract class Transport extends SocketClientEmitter {
    public static final Logger LOGGER = Logger.getLogger(Transport.class.getName());

    public final String uri;
    public volatile String sid;
    public volatile TransportState state;
    public volatile boolean writable;

    protected Transport(String uri, String sid) {
        this.uri = uri;
        this.sid = sid;
    }

    public void open() {
        if (state == null || state == TransportState.CLOSED) {
            state = TransportState.OPENING;
            doOpen();
        }
    }

    public void close() {
        if (state == TransportState.OPENING || state == TransportState.OPEN) {
            doClose();
            onClose();
        }
    }

    /** Throws when the transport is not open. */
    public void send(Packet[] packets) {
        if (state != TransportState.OPEN) {
            throw new IllegalStateException("Transport not open");
        }
        write(packets);
    }

    /** Stops the transport for an upgrade; onPause runs once nothing more comes through it. */
    public void pause(Runnable onPause) {
        state = TransportState.PAUSED;
        onPause.run();
    }

    protected String path(String name) {
        return "/engine.io/?EIO=3&transport=" + name + (sid == null ? "" : "&sid=" + sid);
    }

    protected void onOpen() {
        state = TransportState.OPEN;
        writable = true;
        emit("open");
    }

    protected void onError(String message, Exception cause) {
        emit("error", new IOException(message, cause));
    }

    protected void onClose() {
        state = TransportState.CLOSED;
        emit("close");
    }

    protected abstract void doOpen();

    protected abstract void doClose();

    protected abstract void write(Packet[] packets);
}
