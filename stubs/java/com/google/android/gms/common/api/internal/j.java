// Stand-in for gms's obfuscated listener notifier interface.
package com.google.android.gms.common.api.internal;

public interface j {
    void f(Object listener);
}
