// Stand-in for Play services' cloud message: a is the Intent that delivered it.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public class a {
    public final Intent a;

    public a(Intent intent) {
        this.a = intent;
    }
}
