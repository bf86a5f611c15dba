// Stand-in for Play services' obfuscated per-thread cursor holder.
package com.google.android.gms.dynamite;

import android.database.Cursor;

public class h {
    public Cursor a;
}
