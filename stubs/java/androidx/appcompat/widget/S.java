// Stand-in for appcompat's obfuscated saved view state, built from a Parcel by
// app.dispatch.ParcelCreator, which then reads its flag a.
package androidx.appcompat.widget;

import android.os.Parcel;

public class S {
    public boolean a;

    public S(Parcel in) {
    }
}
