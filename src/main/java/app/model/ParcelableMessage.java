package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.dispatch.ParcelCreator;

/** The SDK context of a payment, handed between screens in a Parcel: its payload. */
public final class ParcelableMessage implements Parcelable {
    public static final Creator<ParcelableMessage> CREATOR = new ParcelCreator(2);

    private final String payload;

    /** No SDK context given. */
    public ParcelableMessage() {
        this((String) null);
    }

    public ParcelableMessage(String payload) {
        this.payload = payload;
    }

    public ParcelableMessage(Parcel in) {
        this.payload = in.readString();
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payload);
    }
}
