package com.payu.socketverification.socketclient.engineio.client;

/** The state of an engine.io socket. */
public enum ReadyState {
    OPENING, OPEN, CLOSING, CLOSED
}
