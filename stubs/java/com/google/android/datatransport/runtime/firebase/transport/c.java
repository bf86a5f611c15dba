// Stand-in for datatransport's reason that events were dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public enum c {
    MESSAGE_TOO_OLD
}
