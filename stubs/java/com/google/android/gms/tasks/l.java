// Stand-in for an obfuscated task-completion holder: d is the listener, told under the lock c.
package com.google.android.gms.tasks;

public class l {
    public final Object c = new Object();
    public Object d;
}
