/*
 * HashMap of named arguments whose getOr falls back to a default only when a key is absent.
 */
package app.dispatch;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class BridgeArgs extends HashMap implements ObjectFactoryInitializationStrategy {
    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final void a(ObjectFactory objectFactory, BridgeArgs args) {
    }

    /**
     * containsKey separates a missing key from a key mapped to null: after put("k", null),
     * getOr("k", "d") returns null, not "d".
     */
    public final Object getOr(String key, Serializable defaultValue) {
        return this.containsKey(key) ? this.get(key) : defaultValue;
    }
}
