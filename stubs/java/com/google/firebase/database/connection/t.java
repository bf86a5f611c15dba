// Stand-in for Firebase Database's obfuscated websocket connection: its logger (j), whether it
// ever connected (b_2) or is closed (c), its client (a_3, whose b_2 is the websocket), the connect
// timeout (h); e() restarts the keep-alive.
package com.google.firebase.database.connection;

import com.google.firebase.database.tubesock.e;

import java.util.concurrent.Future;

public class t {
    public static class Client {
        public e b_2;
    }

    public com.cashfree.pg.image_caching.a j;
    public volatile boolean b_2;
    public boolean c;
    public Client a_3;
    public Future h;

    public void e() {
    }
}
