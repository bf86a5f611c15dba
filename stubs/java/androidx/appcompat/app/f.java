// Stand-in for appcompat's obfuscated alert parameters: the message (f), the positive (g, h) and
// negative (i, j) buttons' texts and listeners, and the cancel listener (k) of a dialog that
// com.android.billingclient.api.v builds.
package androidx.appcompat.app;

import android.content.DialogInterface;

public final class f {
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public DialogInterface.OnCancelListener k;
}
