// Stand-in for datatransport's WorkInitializer: the event store (b) and the scheduler (c) that
// it schedules each active transport context with.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class l {
    public final Object b;
    public final m c;

    public l(com.google.android.datatransport.runtime.scheduling.persistence.h store, m scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}
