// Stand-in for the fragment library's obfuscated back stack state; app.dispatch.ParcelCreator
// tag 12 is its creator.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class b {
    public static final Parcelable.Creator<b> CREATOR = new app.dispatch.ParcelCreator(12);

    public b(Parcel in) {
    }
}
