// Stand-in for Play services' obfuscated loader helpers (API 29 and up).
package com.google.android.gms.dynamite;

public final class a {
    public static void b() {
    }

    public static ClassLoader a(ClassLoader parent, String path) {
        return new g(path, parent);
    }
}
