// Stand-in for an obfuscated four-field holder, used as the authentication data of the OTP
// initiate response: submit-OTP URL (b), issuer URL (c_2), base64 ACS template (d), AcsData (e_2);
// and as the client metrics builder of datatransport's event store.
package com.google.firebase.messaging;

public final class w {
    public Object b;
    public Object c_2;
    public Object d;
    public Object e_2;

    public w(int kind, boolean flag) {
    }
}
