// Stand-in for an obfuscated four-field holder, used as the authentication data of the OTP
// initiate response: submit-OTP URL (b), issuer URL (c_2), base64 ACS template (d), AcsData (e_2);
// and as the client metrics builder of datatransport's event store. As an analytics upload: the
// uploader (b), the request (c_2), the result listener (d) and the network state (e_2).
package com.google.firebase.messaging;

public final class w {
    public Object b;
    public Object c_2;
    public Object d;
    public Object e_2;

    public w(int kind, boolean flag) {
    }

    public w(com.cashfree.pg.cf_analytics.network.request.a request, java.util.concurrent.ExecutorService executor,
            com.cashfree.pg.cf_analytics.b config, androidx.media3.exoplayer.analytics.b listener) {
        this.b = new com.cashfree.pg.cf_analytics.network.a(executor, config.a);
        this.c_2 = request;
        this.d = listener;
        this.e_2 = config.b;
    }
}
