// Stand-in for Play Integrity's token response: a is the token.
package com.google.android.play.core.integrity;

public class b {
    public final String a;

    public b(String token) {
        this.a = token;
    }
}
