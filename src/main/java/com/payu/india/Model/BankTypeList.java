/*
 * Holds a bank type's name and code with a list of items, and writes them to an Android Parcel in
 * a fixed order: name, code, then the item list.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BankTypeList implements Parcelable {

    public static final Parcelable.Creator<BankTypeList> CREATOR =
            new com.google.android.material.datepicker.c(13);
    public String name;
    public String code;
    public ArrayList items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(code);
        // writeTypedList writes the list size before the elements, and a null marker when items is
        // null.
        parcel.writeTypedList(items);
    }
}
