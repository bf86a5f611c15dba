// Stand-in for a request to Play services' messaging service: its id (a), what it asks (b: 2
// acknowledges a message), its data (c) and flags (d).
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

public class m {
    public final int a;
    public final int b;
    public final Bundle c;
    public final int d;

    public m(int id, int what, Bundle data, int flags) {
        this.a = id;
        this.b = what;
        this.c = data;
        this.d = flags;
    }
}
