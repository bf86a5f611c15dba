// Stand-in for datatransport's obfuscated scheduling config: the delay, the longest delay allowed
// and the job flags of one priority.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Set;

public class c {
    public final long a;
    public final long b;
    public final Set c;

    public c(long delta, long maxAllowedDelay, Set flags) {
        this.a = delta;
        this.b = maxAllowedDelay;
        this.c = flags;
    }
}
