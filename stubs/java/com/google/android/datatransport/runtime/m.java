// Stand-in for datatransport's obfuscated executor module: a is its provider.
package com.google.android.datatransport.runtime;

public final class m {
    public static final m a = new m();
}
