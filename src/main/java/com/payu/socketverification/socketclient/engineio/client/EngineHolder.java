package com.payu.socketverification.socketclient.engineio.client;

/** Hands one object (an upgrade's probe, or the task that runs it) to a tagged task. */
public final class EngineHolder {
    public final Object target;

    public EngineHolder(Object target) {
        this.target = target;
    }
}
