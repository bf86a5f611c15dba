package com.payu.nfc.enums;

/** Status words of a card's answer, by their first byte. */
public enum c {
    SW_6C((byte) 0x6C),
    SW_61((byte) 0x61);

    public final byte a;

    c(byte sw1) {
        this.a = sw1;
    }
}
