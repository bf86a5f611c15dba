// Stand-in for Google Play services' not-available error.
package com.google.android.gms.common;

public class g extends Exception {
    public g(String message) {
        super(message);
    }
}
