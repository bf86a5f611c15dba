package com.payu.nfc.utils;

/** APDU helpers. */
public final class e {
    /** True when the answer ends in the status word whose first byte is that of status. */
    public static boolean b(byte[] response, com.payu.nfc.enums.c status) {
        return response != null && response.length >= 2 && response[response.length - 2] == status.a;
    }
}
