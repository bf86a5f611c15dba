// Stand-in for appcompat's obfuscated drop-down list view: a ListView whose selection can be
// hidden.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class y0 extends ListView {
    public boolean listSelectionHidden;

    public y0(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
