// Stand-in for sqflite's obfuscated queued task: its database (a), its work (b) and its key a().
package com.tekartik.sqflite;

public class f {
    public final e a;
    public final Runnable b;

    public f(e database, Runnable work) {
        this.a = database;
        this.b = work;
    }

    public Object a() {
        return a;
    }
}
