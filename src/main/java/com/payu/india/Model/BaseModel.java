package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable base of the PayU models; each subclass writes and reads its own fields.
 */
public abstract class BaseModel implements Parcelable {
    public BaseModel() {
    }

    public BaseModel(Parcel in) {
    }
}
