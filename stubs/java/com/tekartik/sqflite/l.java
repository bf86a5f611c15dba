// Stand-in for the sqflite Flutter plug-in: a(plugin, database) closes a database that Dart
// opened (its inner SQLite database); f is the lock of the plug-in's databases.
package com.tekartik.sqflite;

import android.database.sqlite.SQLiteDatabase;

public class l {
    public static final Object f = new Object();

    public static void a(l plugin, e database) {
        ((SQLiteDatabase) database.b_2).close();
    }
}
