/*
 * Describes one net banking entry, its bank code and whether it is enabled and saved, and moves
 * these values through a Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class NetbankingDetails extends BaseModel {

    public static final Parcelable.Creator<NetbankingDetails> CREATOR =
            new com.google.android.material.datepicker.c(17);
    public boolean isSaved;
    public String bankCode;
    public boolean isEnabled;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCode);
        dest.writeByte((byte) (this.isEnabled ? 1 : 0));
        dest.writeByte((byte) (this.isSaved ? 1 : 0));
    }

    public NetbankingDetails() {
    }

    /**
     * The base model reads its part first, then bankCode and the two flags in the order enabled,
     * saved; any nonzero byte counts as true.
     */
    public NetbankingDetails(Parcel in) {
        super(in);
        bankCode = in.readString();
        isEnabled = in.readByte() != 0;
        isSaved = in.readByte() != 0;
    }


}
