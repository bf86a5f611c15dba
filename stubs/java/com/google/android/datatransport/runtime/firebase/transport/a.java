// Stand-in for datatransport's ClientMetrics: the time window (a, start and end in ms), the
// dropped-event counts of each log source (b: log source to a list of reason-count entries), the
// global metrics (c) and the app namespace (d).
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public final class a {
    public static int e;
    public final Object a;
    public final List<?> b;
    public final Object c;
    public final String d;

    public a(Object window, List<?> logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.a = window;
        this.b = logSourceMetrics;
        this.c = globalMetrics;
        this.d = appNamespace;
    }
}
