// Stand-in for Play services' messaging client (a host service, not rebuilt): one per process
// (c(context)); a is the next request id; d(request) sends a request, kept in sent, and gives a
// task that completes when the service has taken it.
package com.google.android.gms.cloudmessaging;

import android.content.Context;

import java.util.ArrayList;

public class n {
    private static n instance;
    public int a;
    public final ArrayList<m> sent = new ArrayList<>();

    public static synchronized n c(Context context) {
        if (instance == null) {
            instance = new n();
        }
        return instance;
    }

    public synchronized com.google.android.gms.tasks.o d(m request) {
        sent.add(request);
        return com.google.android.gms.common.wrappers.a.m(null);
    }
}
