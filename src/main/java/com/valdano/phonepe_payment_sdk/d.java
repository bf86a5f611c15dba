package com.valdano.phonepe_payment_sdk;

/**
 * The payment SDK's Flutter plug-in state: b_2 is the Flutter result that waits for the payment
 * activity's result.
 */
public final class d {
    public io.flutter.embedding.engine.systemchannels.n b_2;
}
