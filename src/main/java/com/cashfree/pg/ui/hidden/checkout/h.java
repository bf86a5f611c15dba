package com.cashfree.pg.ui.hidden.checkout;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

/**
 * Receives a card tapped on the NFC reader for the checkout and hands it to the checkout's card
 * reader.
 */
public final class h implements NfcAdapter.ReaderCallback {
    private final CashfreeNativeCheckoutActivity activity;

    public h(CashfreeNativeCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        activity.A.a(tag);
    }
}
