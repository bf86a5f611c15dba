// Stand-in for Play services' cloud messaging executors: b runs a task on the calling thread.
package com.google.android.gms.cloudmessaging;

import java.util.concurrent.Executor;

public final class h {
    public static final Executor b = Runnable::run;
}
