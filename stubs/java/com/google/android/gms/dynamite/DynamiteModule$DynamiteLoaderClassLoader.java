// Stand-in for Play services' dynamite loader holder: the class loader that loads modules.
package com.google.android.gms.dynamite;

public class DynamiteModule$DynamiteLoaderClassLoader {
    public static ClassLoader sClassLoader;
}
