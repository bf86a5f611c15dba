/*
 * Carries the outcome of one transaction across a Parcel: ids, status, message, amount, error
 * code, four outcome flags and an optional location. The Parcel constructor hands the parcel to
 * the base model first. It then reads the same twelve values in the same order writeToParcel
 * writes them. Booleans travel as one byte each, and the location travels as a nested Parcelable.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TransactionDetails extends BaseModel {

    public static final Parcelable.Creator<TransactionDetails> CREATOR =
            new com.payu.india.Model.parcel.ParcelCreator(22);
    public String status;
    public String errorCode;

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transactionId);
        dest.writeString(this.status);
        dest.writeString(this.responseMessage);
        dest.writeDouble(this.amount);
        dest.writeString(this.errorCode);
        dest.writeByte((byte) (this.isRefund ? 1 : 0));
        dest.writeByte((byte) (this.isPending ? 1 : 0));
        dest.writeString(this.mihpayId);
        dest.writeString(this.paymentSource);
        dest.writeByte((byte) (this.isSuccess ? 1 : 0));
        dest.writeByte((byte) (this.isRetry ? 1 : 0));
        // writeParcelable writes a null marker when location is null, so the location slot is
        // always present in the stream.
        dest.writeParcelable(this.location, flags);
    }

    /**
     * Instantiates a new Transaction details.
     */
    public TransactionDetails() {
    }

    public TransactionDetails(Parcel in) {
        super(in);
        transactionId = in.readString();
        status = in.readString();
        responseMessage = in.readString();
        amount = in.readDouble();
        errorCode = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for each flag.
        isRefund = in.readByte() != 0;
        isPending = in.readByte() != 0;
        mihpayId = in.readString();
        paymentSource = in.readString();
        isSuccess = in.readByte() != 0;
        isRetry = in.readByte() != 0;
        // The LocationDetails class loader lets the nested location be resolved when it is read; a
        // location written as null reads back as null.
        location = in.readParcelable(LocationDetails.class.getClassLoader());
    }

    /**
     * The is refund.
     */
    public boolean isRefund;

    public String transactionId;
    public boolean isPending;
    public LocationDetails location;
    public String mihpayId;
    public String paymentSource;
    public double amount;
    public String responseMessage;
    public boolean isSuccess;
    public boolean isRetry;
}
