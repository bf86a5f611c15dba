// Stand-in for androidx.core's obfuscated saved view state, built from a Parcel by
// app.dispatch.ParcelCreator, which then reads its value a.
package androidx.core.widget;

import android.os.Parcel;

public class l {
    public int a;

    public l(Parcel in) {
    }
}
