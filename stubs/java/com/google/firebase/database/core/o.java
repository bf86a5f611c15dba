// Stand-in for the Firebase database's repo: c_2 is its connection to the server, i_2 its
// logger, n_2 its sync tree; m(events) raises events, a(path, error) ends the transactions under
// path with the error code.
package com.google.firebase.database.core;

import java.util.List;

public class o {
    public com.google.firebase.database.connection.q c_2;
    public com.cashfree.pg.image_caching.a i_2;
    public F n_2;

    public void m(List events) {
    }

    public void a(i path, int error) {
    }
}
