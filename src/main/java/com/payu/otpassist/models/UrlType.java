package com.payu.otpassist.models;

public enum UrlType {
    PAYMENT_URL
}
