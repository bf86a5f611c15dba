// Stand-in for the engine.io client's obfuscated transport state.
package com.payu.socketverification.socketclient.engineio.client;

public enum m {
    OPENING,
    OPEN,
    CLOSED
}
