package com.cashfree.pg.core.hidden.network.response.models.config;

public class MerchantInfo {
    private final String merchantName;
    private final String merchantLogo;

    public MerchantInfo(String merchantName, String merchantLogo) {
        this.merchantName = merchantName;
        this.merchantLogo = merchantLogo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /** The URL of the merchant's logo, empty when there is none. */
    public String getMerchantLogo() {
        return merchantLogo;
    }
}
