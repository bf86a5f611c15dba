// Stand-in for a Google API client (obfuscated): c(reason) disconnects it.
package com.google.android.gms.common.api;

public interface c {
    void c(String reason);
}
