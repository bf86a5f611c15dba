package com.valdano.intent.sdk.api.models.transaction.paymentMode;

/**
 * A card as the payer entered it, with the merchant's user id and the encryption key's id and key.
 */
public final class b {
    public final a paymentMode = a.CARD;
    public final String number;
    public final String holderName;
    public final String cvv;
    public final String month;
    public final String year;
    public final String merchantUserId;
    public final Long keyId;
    public final String encryptionKey;

    public b(String number, String holderName, String cvv, String month, String year,
             String merchantUserId, Long keyId, String encryptionKey) {
        this.number = number;
        this.holderName = holderName;
        this.cvv = cvv;
        this.month = month;
        this.year = year;
        this.merchantUserId = merchantUserId;
        this.keyId = keyId;
        this.encryptionKey = encryptionKey;
    }
}
