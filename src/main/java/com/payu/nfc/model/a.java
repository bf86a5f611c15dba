// Stand-in for the NFC reader's obfuscated card result: its expiry, holder part and number part.
package com.payu.nfc.model;

public class a {
    public final String expiry;
    public final String name;
    public final String number;

    public a(String expiry, String name, String number) {
        this.expiry = expiry;
        this.name = name;
        this.number = number;
    }
}
