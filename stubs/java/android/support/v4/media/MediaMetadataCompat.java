// Stand-in for media-compat's MediaMetadataCompat, built from a Parcel by app.dispatch.ParcelCreator.
package android.support.v4.media;

import android.os.Parcel;

public class MediaMetadataCompat {
    public MediaMetadataCompat(Parcel in) {
    }
}
