package com.payu.base.models;

/**
 * What the payment screen's input field asks for: the payer's id for the chosen payment type, a
 * UPI id, a UPI id for a standing instruction, or a mobile number.
 */
public enum PaymentState {
    PaymentDetails, Vpa, SiVpa, MobileNumber
}
