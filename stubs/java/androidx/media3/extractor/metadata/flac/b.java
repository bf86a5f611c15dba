// Stand-in for an obfuscated library Parcelable that app.dispatch.ParcelCreator builds from a Parcel.
package androidx.media3.extractor.metadata.flac;

import android.os.Parcel;

public class b {
    public b(Parcel in) {
    }
}
