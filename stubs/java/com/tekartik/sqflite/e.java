// Stand-in for sqflite's obfuscated database: j tells whether a transaction is open.
package com.tekartik.sqflite;

public class e {
    public Object b_2;
    public boolean inTransaction;

    public e(Object inner) {
        this.b_2 = inner;
    }

    public boolean j() {
        return inTransaction;
    }
}
