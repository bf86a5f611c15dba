package com.valdano.intent.sdk.core;

import app.dispatch.BridgeArgs;
import app.dispatch.ObjectFactory;

/**
 * A class that the ObjectFactory builds and then hands itself and the BridgeArgs to.
 */
public interface ObjectFactoryInitializationStrategy {
    /** Whether the factory keeps this one instance for every later request of its class. */
    boolean a();

    /** The init hook, run once on each new instance. */
    void a(ObjectFactory objectFactory, BridgeArgs args);
}
