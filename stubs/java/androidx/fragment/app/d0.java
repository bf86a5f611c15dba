// Stand-in for the fragment library's obfuscated launched-fragment record: who a and request code
// b; app.dispatch.ParcelCreator tag 14 is its creator.
package androidx.fragment.app;

import android.os.Parcelable;

public class d0 {
    public static final Parcelable.Creator<d0> CREATOR = new app.dispatch.ParcelCreator(14);

    public String a;
    public int b;
}
