/*
 * Carries bank filter settings, an allowed list, a blocked list and two show flags, and writes
 * them to a Parcel: both lists first, then one byte per flag.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FilterOptions implements Parcelable {

    public static final Parcelable.Creator<FilterOptions> CREATOR =
            new com.google.android.material.datepicker.c(18);

    //region Variables
    public ArrayList allowedBanks;
    public ArrayList blockedBanks;
    public Boolean showAll;
    public Boolean showOther;
    //endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(allowedBanks);
        parcel.writeTypedList(blockedBanks);
        // A null Boolean is written as 0, the same byte as false, so after reading, unset and
        // false cannot be told apart.
        parcel.writeByte((byte) (Boolean.TRUE.equals(showAll) ? 1 : 0));
        parcel.writeByte((byte) (Boolean.TRUE.equals(showOther) ? 1 : 0));
    }
}
