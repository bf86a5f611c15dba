// Stand-in for the NFC reader's obfuscated file task: its state and the reader objects it serves.
package com.payu.nfc.tasks;

public class a {
    public com.payu.nfc.tasks.base.a b_2 = com.payu.nfc.tasks.base.a.PENDING;
    public Object j;
    public Object k;

    public a(Object j, Object k) {
        this.j = j;
        this.k = k;
    }
}
