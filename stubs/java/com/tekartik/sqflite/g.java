// Stand-in for sqflite's obfuscated worker: e runs when it goes idle, f is its last task.
package com.tekartik.sqflite;

public class g {
    public Runnable e;
    public f f;
}
