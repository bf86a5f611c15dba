package com.payu.checkoutpro.utils;

import com.payu.custombrowser.widgets.ProgressDialog;
import com.payu.phonepe.PayUPhonePeActivity;

import java.util.Map;

import tls.TlsClient;
import tls.TlsResponse;

/** Checkout helpers, and the payment API's HTTP calls: a GET (a) and a POST of a JSON body (b). */
public final class b {
    private b() {
    }

    /** The PhonePe page has loaded: the loader shown while it loaded is dismissed. */
    public static void n(PayUPhonePeActivity activity) {
        ProgressDialog loader = ProgressDialog.instance;
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    public static TlsResponse a(int defaults, TlsClient client, String url, Map<String, String> headers) {
        return client.request(url, null, headers);
    }

    public static TlsResponse b(TlsClient client, String url, String body, Map<String, String> headers) {
        return client.request(url, body, headers);
    }
}
