// Stand-in for datatransport's obfuscated double-check provider: a(provider) wraps a provider
// once.
package com.google.android.datatransport.runtime.dagger.internal;

public final class a {
    public final Object b;

    private a(Object provider) {
        this.b = provider;
    }

    public static Object a(Object provider) {
        return provider instanceof a ? provider : new a(provider);
    }
}
