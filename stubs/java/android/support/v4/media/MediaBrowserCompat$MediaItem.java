// Stand-in for media-compat's media browser item, under the binary name that
// app.dispatch.ParcelCreator writes, built from a Parcel.
package android.support.v4.media;

import android.os.Parcel;

public class MediaBrowserCompat$MediaItem {
    public MediaBrowserCompat$MediaItem(Parcel in) {
    }
}
