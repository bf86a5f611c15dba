// Stand-in for the fragment library's obfuscated back stack record state;
// app.dispatch.ParcelCreator tag 13 is its creator.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class c {
    public static final Parcelable.Creator<c> CREATOR = new app.dispatch.ParcelCreator(13);

    public c(Parcel in) {
    }
}
