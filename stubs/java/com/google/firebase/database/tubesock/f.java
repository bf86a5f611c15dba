// Stand-in for Firebase Database's obfuscated websocket exception.
package com.google.firebase.database.tubesock;

public class f extends RuntimeException {
    public f(String message, Throwable cause) {
        super(message, cause);
    }
}
