package com.payu.otpassist.models;

/** The gateway's hosts: payments on the secure host, transaction queries on the info host. */
public enum SiteType {
    SECURE,
    INFO
}
