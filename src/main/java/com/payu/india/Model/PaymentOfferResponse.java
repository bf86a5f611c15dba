/*
 * Holds an offer response for a card, including card type, bank, number, expiry, holder, cvv and
 * issuer, together with offer items, an enabled flag, a message and option strings. All of these
 * are written to a Parcel in the order they are declared.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentOfferResponse extends BaseOffer {

    public static final Parcelable.Creator<PaymentOfferResponse> CREATOR =
            new com.google.android.material.datepicker.c(15);
    public String cardType;
    public String bankName;
    public String cardNumber;
    public String expiryMonth;
    public String cardHolder;
    public String cvv;
    public String issuer;
    public String expiryYear;
    public ArrayList offerItems;
    public Boolean isEnabled;
    public String message;
    public ArrayList offerOptions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(cardType);
        parcel.writeString(bankName);
        parcel.writeString(cardNumber);
        parcel.writeString(expiryMonth);
        parcel.writeString(cardHolder);
        parcel.writeString(cvv);
        parcel.writeString(issuer);
        parcel.writeString(expiryYear);
        // offerItems is written as a typed list, so its elements must be Parcelable.
        parcel.writeTypedList(offerItems);
        // A null isEnabled is written as 0, the same as false.
        parcel.writeByte((byte) (Boolean.TRUE.equals(isEnabled) ? 1 : 0));
        parcel.writeString(message);
        // offerOptions is written as a String list, so its elements must be Strings, unlike the
        // typed offerItems list.
        parcel.writeStringList(offerOptions);
    }
}
