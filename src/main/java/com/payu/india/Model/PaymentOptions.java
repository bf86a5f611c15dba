package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for checkout options. writeToParcel fixes the field order, so any reader must
 * take the values back in exactly this order.
 */
public final class PaymentOptions implements Parcelable {

    public static final Parcelable.Creator<PaymentOptions> CREATOR =
            new com.google.android.material.datepicker.c(9);

    /** The merchant name. */
    public String merchantName;
    /** The order id. */
    public String orderId;
    /** The currency. */
    public String currency;
    /** The mode. */
    public String mode;
    /** The bank code. */
    public String bankCode;
    public Boolean isPrepaid;
    public Boolean isSandbox;
    public Boolean isRecurring;
    public Boolean isSaved;
    /** The userCreds. */
    public String userCredentials;
    /**
     * The COD enabled.
     */
    public Boolean isCodEnabled;

    /** Customer name. */
    public String customerName;

    /** Customer email. */
    public String email;

    public boolean isSecure;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(merchantName);
        parcel.writeString(orderId);
        parcel.writeString(currency);
        parcel.writeString(mode);
        parcel.writeString(bankCode);
        // Each Boolean is written as one byte, 1 for true and 0 for false or unset.
        parcel.writeByte((byte) (Boolean.TRUE.equals(isPrepaid) ? 1 : 0));
        parcel.writeByte((byte) (Boolean.TRUE.equals(isSandbox) ? 1 : 0));
        parcel.writeByte((byte) (Boolean.TRUE.equals(isRecurring) ? 1 : 0));
        parcel.writeByte((byte) (Boolean.TRUE.equals(isSaved) ? 1 : 0));
        parcel.writeString(userCredentials);
        parcel.writeString(customerName);
        parcel.writeString(email);
        // isSecure goes last, after email. isCodEnabled is not written to the parcel at all.
        parcel.writeByte((byte) (isSecure ? 1 : 0));
    }
}
