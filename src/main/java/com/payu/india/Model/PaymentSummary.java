/*
 * Summarizes a payment group with a title, an integer value, a list of bank codes and a bank
 * limit, and writes them to a Parcel in that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentSummary implements Parcelable {

    public static final Parcelable.Creator<PaymentSummary> CREATOR =
            new com.google.android.material.datepicker.c(14);
    /**
     * The title.
     */
    public String title;
    /**
     * The value.
     */
    public int value;
    /**
     * The bank codes.
     */
    public ArrayList bankCodes;
    public int bankLimit;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeInt(value);
        // A null bankCodes is written as a null marker, so bankLimit still follows at the same
        // position.
        parcel.writeStringList(bankCodes);
        parcel.writeInt(bankLimit);
    }
}
