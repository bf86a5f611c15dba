package com.payu.india.Model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.TransactionDetails;

/**
 * Creator of the PayU models that read themselves from a Parcel, chosen by tag: 22 is
 * TransactionDetails.
 */
public final class ParcelCreator implements Parcelable.Creator<TransactionDetails> {
    public final int tag;

    public ParcelCreator(int tag) {
        this.tag = tag;
    }

    @Override
    public TransactionDetails createFromParcel(Parcel parcel) {
        return new TransactionDetails(parcel);
    }

    @Override
    public TransactionDetails[] newArray(int size) {
        return new TransactionDetails[size];
    }
}
