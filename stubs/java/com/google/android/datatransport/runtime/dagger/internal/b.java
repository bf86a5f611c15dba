// Stand-in for datatransport's obfuscated provider interface.
package com.google.android.datatransport.runtime.dagger.internal;

public interface b {
}
