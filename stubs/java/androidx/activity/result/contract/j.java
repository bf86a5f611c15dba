// Stand-in for the activity library's obfuscated result contracts (kind 2: start an activity for
// its result), handed on to the framework: the Intent is started as given and its result comes back
// as androidx.activity.result.a (code and data).
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.a;

public final class j extends ActivityResultContract<Intent, Object> {
    public final int kind;

    public j(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new a(resultCode, intent);
    }
}
