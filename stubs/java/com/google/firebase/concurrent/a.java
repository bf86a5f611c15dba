// Stand-in for firebase's obfuscated thread factory settings: the priority and StrictMode policy of
// its threads.
package com.google.firebase.concurrent;

import android.os.StrictMode;

public class a {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
