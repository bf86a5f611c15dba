package com.cashfree.pg.ui.hidden.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.nfc.NfcCardReader;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.subview.d;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.f;

import java.util.ArrayList;

/**
 * The native checkout screen: a toolbar with the merchant and the amount (d_2), then one view per
 * payment mode offered. Paying by a tapped card needs NFC: i is told when it is unavailable, z
 * receives tapped cards for the card reader A.
 */
public class CashfreeNativeCheckoutActivity extends Activity {
    /** The option of paying by a tapped card. */
    public interface NfcOption {
        void A(f state);
    }

    public d d_2;
    public NfcOption i;
    public h z;
    public NfcCardReader A;
    /** The device's NFC adapter, once it is known to be there. */
    public NfcAdapter nfcAdapter;
    /** Hears the NFC adapter switched on or off while the checkout is open; unregistered at destroy. */
    public BroadcastReceiver nfcReceiver;
    /** The error that ended the checkout. */
    public CFErrorResponse error;
    private LinearLayout modes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setVisibility(View.INVISIBLE);
        CFNetworkImageView logo = new CFNetworkImageView(this);
        TextView name = new TextView(this);
        TextView amount = new TextView(this);
        toolbar.addView(logo);
        toolbar.addView(name);
        toolbar.addView(amount);
        d_2 = new d(toolbar, logo, name, amount);
        modes = new LinearLayout(this);
        modes.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar);
        root.addView(modes);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        if (nfcReceiver != null) {
            unregisterReceiver(nfcReceiver);
        }
        super.onDestroy();
    }

    /** Ends the checkout with an error. */
    public void p(CFErrorResponse error) {
        this.error = error;
        finish();
    }

    /** Adds the view of a payment mode; the returned view opens it. */
    public com.payu.payuanalytics.analytics.utils.a j(ConfigResponse response, CFPaymentModes mode, ArrayList upiOptions) {
        TextView view = new TextView(this);
        view.setText(mode.name());
        modes.addView(view);
        return new com.payu.payuanalytics.analytics.utils.a(view);
    }

    /** NFC is there: cards may be tapped. */
    public void r(NfcAdapter adapter) {
        this.nfcAdapter = adapter;
    }
}
