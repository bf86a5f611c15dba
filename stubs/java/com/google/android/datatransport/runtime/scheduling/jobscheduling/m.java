// Stand-in for datatransport's WorkScheduler (the library hands in its own): schedules the upload
// of a transport context's events.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface m {
    void a(com.google.android.datatransport.runtime.i transportContext, int attemptNumber, boolean force);
}
