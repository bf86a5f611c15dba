// Stand-in for Play services' obfuscated module class loader over a path.
package com.google.android.gms.dynamite;

public class g extends ClassLoader {
    public final String a;

    public g(String path, ClassLoader parent) {
        super(parent);
        this.a = path;
    }
}
