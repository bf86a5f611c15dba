// Stand-in for Play services' obfuscated parcel helper: writes an object wrapper's binder.
package com.google.android.gms.internal.common;

import android.os.Parcel;

public final class a {
    public static void c(Parcel parcel, com.google.android.gms.dynamic.b wrapper) {
        parcel.writeStrongBinder(wrapper);
    }
}
