/*
 * Stores a labelled latitude and longitude and round-trips them through a Parcel, with subclasses
 * adding their own values after these three.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoLocation implements Parcelable {
    public double latitude;
    public double longitude;
    public String label;

    /**
     * The reads must follow the write order of label, latitude, longitude; any other order would
     * shift every value in the stream.
     */
    public GeoLocation(Parcel in) {
        label = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeoLocation> CREATOR =
            new com.google.android.material.datepicker.c(11);

    public GeoLocation() {
    }
}
