// Stand-in for firebase database's obfuscated completion listener.
package com.google.firebase.database.connection;

public interface c {
    void onSuccess();
}
