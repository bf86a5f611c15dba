/*
 * Initialization strategy with no setup work. Its no-argument a() returns true, and its
 * two-argument a() leaves the factory and the arguments untouched.
 */
package app.sdk;

import app.dispatch.BridgeArgs;
import app.dispatch.ObjectFactory;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorInitializationStrategy implements ObjectFactoryInitializationStrategy {

    @Override
    public final boolean a() {
        return true;
    }

    public ExecutorInitializationStrategy() {
        // The pool is created but never kept.
        new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors() * 2, 100, TimeUnit.SECONDS, new ArrayBlockingQueue(100));
    }

    @Override
    public final void a(ObjectFactory objectFactory, BridgeArgs bridgeArgs) {
        // Nothing to set up.
    }
}
