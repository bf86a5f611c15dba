// Stand-in for the NFC reader's obfuscated status holder.
package com.payu.nfc;

public final class c {
    public static com.payu.nfc.utils.d a;
}
