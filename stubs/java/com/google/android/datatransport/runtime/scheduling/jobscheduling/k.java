// Stand-in for datatransport's Uploader: i is its event store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class k {
    public final Object i;

    public k(com.google.android.datatransport.runtime.scheduling.persistence.h store) {
        this.i = store;
    }
}
