// Stand-in for Play services' obfuscated remote call: runs on the client and completes the task.
package com.google.android.gms.common.api.internal;

public interface l {
    void accept(Object client, Object taskSource);
}
