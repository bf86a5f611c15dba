package com.payu.socketverification.socketclient.engineio.client;

/** The state of one of the socket's transports; a paused transport has stopped for an upgrade. */
public enum TransportState {
    OPENING, OPEN, PAUSED, CLOSED
}
