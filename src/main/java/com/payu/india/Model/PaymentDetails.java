package com.payu.india.Model;

/** The payment's reference id, its status and the card's enrollment status. */
public final class PaymentDetails {
    public String referenceId;
    public String status;
    public String enrollmentStatus;
}
