// Stand-in for Play services' obfuscated last-location request.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the Play services request, which has a CREATOR and can be read back from a parcel, this
 * stub declares none, so it can only be written.
 */
public class a implements Parcelable {
    public final long a;
    public final int b;
    public final boolean c;

    public a(long maxUpdateAgeMillis, int granularity, boolean bypass, Object workSource) {
        this.a = maxUpdateAgeMillis;
        this.b = granularity;
        this.c = bypass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeInt(b);
        dest.writeInt(c ? 1 : 0);
    }
}
