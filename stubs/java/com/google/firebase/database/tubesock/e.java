// Stand-in for Firebase Database's obfuscated websocket: its event handler (c_2, told errors with
// A) and state (a); a() starts closing, b() closes the socket.
package com.google.firebase.database.tubesock;

public class e {
    public interface Handler {
        void A(f error);
    }

    public Handler c_2;
    public volatile d a = d.NONE;

    public void a() {
        a = d.DISCONNECTING;
    }

    public void b() {
        a = d.DISCONNECTED;
    }
}
