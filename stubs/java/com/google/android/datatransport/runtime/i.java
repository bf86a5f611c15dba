// Stand-in for datatransport's TransportContext: the backend that events go to (a) and their
// priority (b).
package com.google.android.datatransport.runtime;

public final class i {
    public final String a;
    public final int b;

    public i(String backendName, int priority) {
        this.a = backendName;
        this.b = priority;
    }
}
