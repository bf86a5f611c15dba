// Stand-in for Firebase Database's obfuscated pending put: c hears how the request ended.
package com.google.firebase.database.connection;

public class o {
    public interface Listener {
        void b(String status, Object error);
    }

    public Listener c;
}
