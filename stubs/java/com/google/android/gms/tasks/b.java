// Stand-in for an obfuscated task listener: j() is told that the task ended.
package com.google.android.gms.tasks;

public interface b {
    void j();
}
