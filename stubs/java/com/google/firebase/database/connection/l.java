// Stand-in for the Firebase database connection's queued on-disconnect request: the action (a),
// the path (b), the data (c) and its listener (d), told how the request ended.
package com.google.firebase.database.connection;

import java.util.ArrayList;

public class l {
    public final String a;
    public final ArrayList b;
    public final Object c;
    public final o.Listener d;

    public l(String action, ArrayList path, Object data, o.Listener listener) {
        this.a = action;
        this.b = path;
        this.c = data;
        this.d = listener;
    }
}
