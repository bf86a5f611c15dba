// Stand-in for datatransport's obfuscated clock: a time in milliseconds.
package com.google.android.datatransport.runtime.time;

public interface a {
    long a();
}
