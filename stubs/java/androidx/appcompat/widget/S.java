// Stand-in for appcompat's obfuscated saved view state: a view's saved state, whose constructor reads
// the super state from the Parcel; app.dispatch.ParcelCreator then reads its flag a.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.view.View;

public class S extends View.BaseSavedState {
    public boolean a;

    public S(Parcel in) {
        super(in);
    }
}
