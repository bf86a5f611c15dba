// Stand-in for datatransport's EventStoreConfig: d is how long (ms) an event is kept.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class a {
    public final long d;

    public a(long eventCleanUpAge) {
        this.d = eventCleanUpAge;
    }
}
