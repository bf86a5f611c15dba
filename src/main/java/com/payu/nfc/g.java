// Stand-in for the NFC reader's obfuscated string ids, resources of this build.
package com.payu.nfc;

public final class g {
    public static final int payu_read_success_text = com.valdano.intent.sdk.R.string.payu_read_success_text;
}
