// Stand-in for Google Play services' task implementation: h(executor, listener) runs the listener
// on the executor once the task is complete.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class o<T> extends Task<T> {
    public o<T> h(Executor executor, c listener) {
        whenComplete(() -> executor.execute(() -> listener.o(this)));
        return this;
    }
}
