// Stand-in for Play services' obfuscated dynamite version source: local and remote versions.
package com.google.android.gms.dynamite;

import android.content.Context;

public interface c {
    int c(Context context);

    int d(Context context, boolean preferHighest);
}
