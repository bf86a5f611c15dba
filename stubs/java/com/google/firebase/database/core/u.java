// Stand-in for the Firebase database's obfuscated sync point: its views, and the complete view
// among them (the one that loads all data), if any.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.k;
import java.util.ArrayList;

public class u {
    public final ArrayList<k> a = new ArrayList<>();
    public k b;

    public boolean g() {
        return b != null;
    }

    public k d() {
        return b;
    }

    public ArrayList e() {
        return a;
    }
}
