// Stand-in for datatransport's SynchronizationGuard.CriticalSection: f() runs the section.
package com.google.android.datatransport.runtime.synchronization;

public interface b {
    Object f();
}
