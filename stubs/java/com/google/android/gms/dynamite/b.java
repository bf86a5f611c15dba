// Stand-in for Play services' obfuscated dynamite load error.
package com.google.android.gms.dynamite;

public class b extends Exception {
    public b(String message) {
        super(message);
    }
}
