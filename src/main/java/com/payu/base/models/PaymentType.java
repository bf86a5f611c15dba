/*
 * Six payment kinds. Each constant's ordinal follows this declared order, from CARD as 0 to BNPL
 * as 5.
 */
package com.payu.base.models;

public enum PaymentType {
    CARD, NB, WALLET, UPI, EMI, BNPL
}
