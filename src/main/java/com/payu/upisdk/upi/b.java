package com.payu.upisdk.upi;

/**
 * A UPI SDK callback type.
 */
public interface b {
}
