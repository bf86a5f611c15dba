// Stand-in for Play services' obfuscated feature: its name (a) and version (a()).
package com.google.android.gms.common;

public class d {
    public final String a;
    private final long b;

    public d(String name, long version) {
        this.a = name;
        this.b = version;
    }

    public long a() {
        return b;
    }
}
