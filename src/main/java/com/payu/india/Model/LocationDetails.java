/*
 * Adds a place name and radius to the inherited label and coordinates. Parcel data stays ordered
 * with the parent's three values first and these two after them.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationDetails extends GeoLocation {

    public static final Parcelable.Creator<LocationDetails> CREATOR =
            new com.google.android.material.datepicker.c(12);

    /**
     * Writes the inherited label and coordinates, then placeName and radius.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.placeName);
        dest.writeDouble(this.radius);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String placeName;
    public double radius;

    public LocationDetails() {
        super();
    }

    /**
     * super(in) has to run first because it reads the label and both coordinates; only then are
     * placeName and radius next in the stream.
     */
    public LocationDetails(Parcel in) {
        super(in);
        placeName = in.readString();
        radius = in.readDouble();
    }
}
