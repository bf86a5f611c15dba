// Stand-in for the NFC reader's obfuscated card result: expiry (a), holder part (b) and number part (c).
package com.payu.nfc.model;

public class a {
    public final String a;
    public final String b;
    public final String c;

    public a(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
