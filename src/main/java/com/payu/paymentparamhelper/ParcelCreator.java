package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of this package's Parcelable models, chosen by tag: 0 is PaymentParams.
 */
public final class ParcelCreator implements Parcelable.Creator<PaymentParams> {
    public final int tag;

    public ParcelCreator(int tag) {
        this.tag = tag;
    }

    @Override
    public PaymentParams createFromParcel(Parcel parcel) {
        return new PaymentParams(parcel);
    }

    @Override
    public PaymentParams[] newArray(int size) {
        return new PaymentParams[size];
    }
}
