package com.payu.base.models;

/** A wallet payment option. */
public class OlwPaymentOption {
}
