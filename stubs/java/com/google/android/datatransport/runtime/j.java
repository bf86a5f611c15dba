// Stand-in for datatransport's obfuscated component: the providers it is wired with.
package com.google.android.datatransport.runtime;

public class j {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
