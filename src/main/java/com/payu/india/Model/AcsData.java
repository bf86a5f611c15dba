package com.payu.india.Model;

/** The 3-D Secure fields posted to the issuer's page. */
public final class AcsData {
    public String md;
    public String paReq;
    public String termUrl;
}
