// Stand-in for an obfuscated library Parcelable that app.dispatch.ParcelCreator builds from a Parcel.
package androidx.media3.exoplayer.hls;

import android.os.Parcel;

public class s {
    public s(Parcel in) {
    }
}
