// Stand-in for the fragment library's obfuscated fragment manager state, filled from a Parcel by
// app.dispatch.ParcelCreator.
package androidx.fragment.app;

import java.util.ArrayList;

public class j0 {
    public ArrayList<String> a;
    public ArrayList<String> b;
    public b[] c;
    public int d;
    public String e;
    public ArrayList<String> f;
    public ArrayList<c> g;
    public ArrayList<d0> h;
}
