// Stand-in for appcompat's edit text (AppCompatEditText under its obfuscated name), the view that
// receives content that an input method commits.
package androidx.appcompat.widget;

import android.content.Context;

public class w extends AppCompatEditText {
    public w(Context context) {
        super(context);
    }
}
