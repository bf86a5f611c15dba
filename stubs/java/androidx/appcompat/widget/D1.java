// Stand-in for an obfuscated library class that only holds the objects it is given.
package androidx.appcompat.widget;

public class D1 {
    public Object a_3;
    public Object b_2;
    public Object c;
    public Object d;
    public Object e_2;
    public Object f;
    public Object g_2;
}
