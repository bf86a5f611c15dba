package com.payu.base.models;

/**
 * The offers fetched for a payment.
 */
public final class FetchOfferDetails {
}
