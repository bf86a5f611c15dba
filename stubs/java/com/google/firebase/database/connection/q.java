// Stand-in for the Firebase database's connection to its server (a server, not rebuilt): h is its
// state; l(action, path, data, listener) sends a request, kept in sent; m_2 holds the on-disconnect
// requests waiting for a connection, n the puts waiting for their answer by id; G is set once the
// app has used on-disconnect requests; a() tells whether it is connected; b() is the idle check,
// which this stand-in never acts on.
package com.google.firebase.database.connection;

import java.util.ArrayList;
import java.util.HashMap;

public class q {
    public boolean G;
    public k h = k.Disconnected;
    public final ArrayList<l> m_2 = new ArrayList<>();
    public final ArrayList<l> sent = new ArrayList<>();
    public final HashMap n = new HashMap();

    public boolean a() {
        return h == k.Connected;
    }

    public void l(String action, ArrayList path, Object data, com.payu.india.Model.e0 listener) {
        sent.add(new l(action, path, data, listener));
    }

    public void b() {
    }
}
