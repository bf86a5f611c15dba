// Stand-in for datatransport's obfuscated dagger provider.
package com.google.android.datatransport.runtime.dagger.internal;

public interface b {
    Object get();
}
