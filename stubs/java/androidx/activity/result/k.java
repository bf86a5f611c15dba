// Stand-in for the activity library's obfuscated intent sender request: the sender a, its fill-in
// intent b, and the flag mask c and values d.
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;

public final class k {
    public final IntentSender a;
    public final Intent b;
    public final int c;
    public final int d;

    public k(IntentSender sender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.a = sender;
        this.b = fillInIntent;
        this.c = flagsMask;
        this.d = flagsValues;
    }
}
