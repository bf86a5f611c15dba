// Stand-in for datatransport's obfuscated priority.
package com.google.android.datatransport;

public enum d {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
