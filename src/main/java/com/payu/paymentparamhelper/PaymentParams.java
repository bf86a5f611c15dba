/*
 * Immutable data holder for a name, a code, a latitude/longitude pair and an address, which can be
 * passed between Android components as a Parcel. writeToParcel and the Parcel constructor must use
 * the same order.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

/** @noinspection unused*/
public final class PaymentParams implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when unparceling.
     */
    public static final Parcelable.Creator<PaymentParams> CREATOR = new ParcelCreator(0);

    public final String name;

    public final String code;

    public final double latitude, longitude;

    public final String address;
    /** @noinspection unused*/
    public PaymentParams(String name, String code, double latitude, double longitude, String address) {
        this.name = name;
        this.code = code;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields are written as name, code, latitude, longitude, address, and the Parcel
        // constructor reads them in this exact order.
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.address);
    }

    public PaymentParams(Parcel parcel) {
        this.name = parcel.readString();
        this.code = parcel.readString();
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.address = parcel.readString();
    }
}
