// Stand-in for datatransport's obfuscated job flag.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public enum f {
    DEVICE_IDLE
}
