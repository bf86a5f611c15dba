// Stand-in for an obfuscated library Parcelable that app.dispatch.ParcelCreator builds from a Parcel.
package androidx.fragment.app;

import android.os.Parcel;

public class n0 {
    public n0(Parcel in) {
    }
}
