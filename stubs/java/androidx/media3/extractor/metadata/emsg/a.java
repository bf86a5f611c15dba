// Stand-in for an obfuscated library Parcelable that app.dispatch.ParcelCreator builds from a Parcel.
package androidx.media3.extractor.metadata.emsg;

import android.os.Parcel;

public class a {
    public a(Parcel in) {
    }
}
