// Stand-in for Play services' obfuscated parcel helper: a parcelable behind a presence flag.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class b {
    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.dataAvail() > 0 && parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
