package com.payu.otpassist.models;

/** The bank page that a web fallback would show: an issuer URL with its post data, or an ACS template. */
public final class PayUAcsRequest {
    private String issuerUrl;
    private String issuerPostData;
    private String acsTemplate;

    public String getIssuerUrl() {
        return issuerUrl;
    }

    public void setIssuerUrl(String issuerUrl) {
        this.issuerUrl = issuerUrl;
    }

    public String getIssuerPostData() {
        return issuerPostData;
    }

    public void setIssuerPostData(String issuerPostData) {
        this.issuerPostData = issuerPostData;
    }

    public String getAcsTemplate() {
        return acsTemplate;
    }

    public void setAcsTemplate(String acsTemplate) {
        this.acsTemplate = acsTemplate;
    }
}
