// Stand-in for customview's obfuscated view drag helper: a is its drag state (0 idle), p sets it.
package androidx.customview.widget;

public class e {
    public int a;

    public void p(int state) {
        a = state;
    }
}
