// Stand-in for Play services' obfuscated listener registration: its kind and callback binder.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

public class j implements Parcelable {
    public final int a;
    public final d b;

    public j(int kind, Object listener, d callback, Object pendingIntent, Object tag) {
        this.a = kind;
        this.b = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeStrongBinder(b);
    }
}
