package com.cashfree.pg.core.hidden.nfc;

import android.nfc.Tag;

/**
 * Reads a payment card tapped on the device's NFC reader: a keeps the last card tapped.
 */
public class NfcCardReader {
    public volatile Tag a;

    public void a(Tag tag) {
        this.a = tag;
    }
}
