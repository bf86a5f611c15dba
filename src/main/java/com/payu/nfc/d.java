// Stand-in for the NFC reader's obfuscated drawable ids, resources of this build.
package com.payu.nfc;

public final class d {
    public static final int payu_nfc_success = com.valdano.intent.sdk.R.drawable.payu_nfc_success;
    public static final int payu_nfc_reading_success_icon = com.valdano.intent.sdk.R.drawable.payu_nfc_reading_success_icon;
}
