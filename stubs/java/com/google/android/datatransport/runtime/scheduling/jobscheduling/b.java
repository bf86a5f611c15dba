// Stand-in for datatransport's obfuscated scheduler config: its clock and the config of each
// priority.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

public class b {
    public final com.payu.upisdk.util.b a;
    public final Map<com.google.android.datatransport.d, c> b;

    public b(com.payu.upisdk.util.b clock, Map<com.google.android.datatransport.d, c> configs) {
        this.a = clock;
        this.b = configs;
    }
}
