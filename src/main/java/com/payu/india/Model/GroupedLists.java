/*
 * Groups items into primary, secondary and tertiary lists and writes the three lists to a Parcel
 * in that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class GroupedLists implements Parcelable {

    public static final Parcelable.Creator<GroupedLists> CREATOR =
            new com.google.android.material.datepicker.c(16);
    /**
     * The primary items.
     */
    public ArrayList primaryItems;
    /**
     * The secondary items.
     */
    public ArrayList secondaryItems;
    /**
     * The Tertiary items.
     */
    public ArrayList tertiaryItems;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each null list is written as a null marker rather than skipped, so the second and third
        // lists stay at fixed positions for whoever reads them back.
        parcel.writeTypedList(primaryItems);
        parcel.writeTypedList(secondaryItems);
        parcel.writeTypedList(tertiaryItems);
    }
}
