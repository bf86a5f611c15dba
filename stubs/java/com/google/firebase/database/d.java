// Stand-in for the Firebase database's obfuscated database exception.
package com.google.firebase.database;

public class d extends RuntimeException {
    public d(String message) {
        super(message);
    }
}
