package com.valdano.intent.sdk.api.models.transaction.paymentMode;

/**
 * A card as the payer entered it: number (b), holder's name (c), CVV (d), expiry month (e) and year
 * (f), with the merchant's user id (g) and the encryption key's id (h) and key (i); a_3 is its
 * payment mode.
 */
public final class b {
    public final a a_3 = a.CARD;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final Long h;
    public final String i;

    public b(String number, String holderName, String cvv, String month, String year,
             String merchantUserId, Long keyId, String encryptionKey) {
        this.b = number;
        this.c = holderName;
        this.d = cvv;
        this.e = month;
        this.f = year;
        this.g = merchantUserId;
        this.h = keyId;
        this.i = encryptionKey;
    }
}
