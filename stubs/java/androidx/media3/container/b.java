// Stand-in for an obfuscated library Parcelable that app.dispatch.ParcelCreator builds from a Parcel.
package androidx.media3.container;

import android.os.Parcel;

public class b {
    public b(Parcel in) {
    }
}
