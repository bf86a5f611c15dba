// Stand-in for Play services' obfuscated location request: its interval in ms.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public class c implements Parcelable {
    public final long a;

    public c(long intervalMillis) {
        this.a = intervalMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
    }
}
