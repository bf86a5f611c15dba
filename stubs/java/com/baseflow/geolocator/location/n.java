// Stand-in for an obfuscated broadcast receiver, used by the Cashfree checkout for the NFC
// adapter's state: switched on, cards may be tapped; switched off, the NFC option is unavailable.
package com.baseflow.geolocator.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.f;

public final class n extends BroadcastReceiver {
    private final CashfreeNativeCheckoutActivity activity;
    private final NfcAdapter adapter;

    public n(CashfreeNativeCheckoutActivity activity, NfcAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
        if (state == NfcAdapter.STATE_ON) {
            activity.r(adapter);
        } else if (state == NfcAdapter.STATE_OFF && activity.i != null) {
            activity.i.A(f.NFC_UNAVAILABLE);
        }
    }
}
