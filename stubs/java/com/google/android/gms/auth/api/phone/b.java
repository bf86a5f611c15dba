// Stand-in for an obfuscated library holder: c is the current instance, b the card fragment it shows.
package com.google.android.gms.auth.api.phone;

public class b {
    public static b c;
    public Object b;
}
