package com.payu.upisdk.upi;

/** Starts the verification of a UPI payment on its verifier. */
public final class UpiVerifierTask {
    public final Object verifier;

    public UpiVerifierTask(Object verifier) {
        this.verifier = verifier;
    }
}
