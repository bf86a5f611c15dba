// Stand-in for the NFC reader's obfuscated task state.
package com.payu.nfc.tasks.base;

public enum a {
    PENDING,
    RUNNING,
    FINISHED
}
