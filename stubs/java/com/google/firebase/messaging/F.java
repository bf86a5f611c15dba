// Stand-in for firebase-messaging's wake lock holder: b(intent) completes a wakeful intent,
// dropping the wake lock mark that it carries.
package com.google.firebase.messaging;

import android.content.Intent;

public final class F {
    public static final String a = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    public static void b(Intent intent) {
        intent.removeExtra(a);
    }
}
