// Stand-in for the NFC reader's obfuscated read status.
package com.payu.nfc.utils;

public enum d {
    SUCCESS,
    FAILED
}
