// Stand-in for the activity library's obfuscated activity result: a result code a and its data b.
package androidx.activity.result;

import android.content.Intent;

public final class a {
    public final int a;
    public final Intent b;

    public a(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
