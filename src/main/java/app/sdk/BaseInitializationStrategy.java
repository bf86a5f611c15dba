/*
 * Initialization strategy that, when its two-argument a() runs, stores the shared static
 * ObjectFactory context and the factory it was handed, so subclasses can read both afterwards. Its
 * no-argument a() returns true.
 */
package app.sdk;

import android.content.Context;

import app.dispatch.BridgeArgs;
import app.dispatch.ObjectFactory;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

public class BaseInitializationStrategy  implements ObjectFactoryInitializationStrategy {

    /**
     * Null until the two-argument a() has run.
     */
    public Context context;
    public ObjectFactory contextHolder;

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final void a(ObjectFactory objectFactory, BridgeArgs bridgeArgs) {
        // The context comes from the static ObjectFactory.context, not from the factory
        // argument.
        this.context = ObjectFactory.context;
        this.contextHolder = objectFactory;
    }
}
