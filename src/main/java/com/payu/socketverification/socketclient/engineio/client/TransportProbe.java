package com.payu.socketverification.socketclient.engineio.client;

import com.payu.socketverification.socketclient.client.EngineSocket;

/**
 * A transport that the socket tries before upgrading to it: whether the try failed, the socket,
 * what removes the try's listeners, and the transport until the socket takes it.
 */
public final class TransportProbe {
    public final boolean[] failed = {false};
    public final EngineSocket socket;
    public final Runnable[] cleanup = new Runnable[1];
    public final Transport[] transport = new Transport[1];

    public TransportProbe(EngineSocket socket, Transport transport) {
        this.socket = socket;
        this.transport[0] = transport;
    }
}
