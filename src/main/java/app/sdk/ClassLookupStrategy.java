/*
 * Initialization strategy whose setup step asks the given ObjectFactory for its EventManager
 * instance. Its no-argument a() returns true.
 */
package app.sdk;

import app.dispatch.BridgeArgs;
import app.dispatch.EventManager;
import app.dispatch.ObjectFactory;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

public final class ClassLookupStrategy implements ObjectFactoryInitializationStrategy {
    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final void a(ObjectFactory objectFactory, BridgeArgs bridgeArgs) {
        EventManager eventManager = objectFactory.get(EventManager.class);
    }
}
