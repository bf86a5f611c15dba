// Stand-in for an obfuscated library Parcelable that app.dispatch.ParcelCreator builds from a Parcel.
package androidx.media3.common;

import android.os.Parcel;

public class G {
    public G(Parcel in) {
    }
}
