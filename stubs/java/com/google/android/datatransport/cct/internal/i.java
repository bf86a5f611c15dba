// Stand-in for datatransport's BatchedLogRequest: the log requests of one upload.
package com.google.android.datatransport.cct.internal;

import java.util.List;

public final class i {
    public final List<?> logRequest;

    public i(List<?> logRequest) {
        this.logRequest = logRequest;
    }
}
