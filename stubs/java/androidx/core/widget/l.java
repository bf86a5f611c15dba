// Stand-in for androidx.core's obfuscated saved view state: a view's saved state, whose constructor reads
// the super state from the Parcel; app.dispatch.ParcelCreator then reads its value a.
package androidx.core.widget;

import android.os.Parcel;
import android.view.View;

public class l extends View.BaseSavedState {
    public int a;

    public l(Parcel in) {
        super(in);
    }
}
